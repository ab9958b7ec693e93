package elision.StylishnameM.Admob;

import android.content.Intent;

import com.google.android.gms.ads.m;

/**
 * Carries the intent and shouldFinish through the admob chain; later callbacks reach them through
 * parent.
 */
class AdmobLoadCallback extends com.google.android.gms.ads.c0.b_2 {
    final AdGatedLauncher launcher;
    final boolean shouldFinish;
    final Intent intent;
    private final com.google.android.gms.ads.f_2 adRequest;

    AdmobLoadCallback(
            AdGatedLauncher launcher,
            boolean shouldFinish,
            Intent intent,
            com.google.android.gms.ads.f_2 adRequest) {
        this.launcher = launcher;
        this.shouldFinish = shouldFinish;
        this.intent = intent;
        this.adRequest = adRequest;
    }

    /**
     * On error, retries once with adxId and the same request. The intent is started only by the
     * callbacks further down.
     */
    @Override
    public void a(m adError) {
        String msg = "onAdFailedToLoad: " + adError.c();
        launcher.admobInterstitial = null;

        com.google.android.gms.ads.c0.a.a(
                launcher.activity,
                AdConfig.adxId,
                adRequest,
                new AdxFallbackLoadCallback(this)
        );
    }

    /**
     * Stores the ad on the launcher, passes the activity to its d(), then attaches
     * AdmobShowCallback.
     */
    @Override
    public void b(com.google.android.gms.ads.c0.a ad) {
        launcher.admobInterstitial = ad;
        if (launcher.admobInterstitial != null) {
            launcher.admobInterstitial.d(launcher.activity);
        }

        launcher.admobInterstitial.b(new AdmobShowCallback(this));
    }
}
