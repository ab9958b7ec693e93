package elision.StylishnameM.Admob;

import android.content.Intent;

import com.google.android.gms.ads.m;

/**
 * First step of the adx path. On error, retries with admobId and the same request through
 * AdxLoadFallbackCallback.
 */
class AdxLoadCallback extends com.google.android.gms.ads.c0.b_2 {
    final AdGatedLauncher launcher;
    final boolean shouldFinish;
    final Intent intent;
    private final com.google.android.gms.ads.f_2 adRequest;

    AdxLoadCallback(
            AdGatedLauncher launcher,
            boolean shouldFinish,
            Intent intent,
            com.google.android.gms.ads.f_2 adRequest
    ) {
        this.launcher = launcher;
        this.shouldFinish = shouldFinish;
        this.intent = intent;
        this.adRequest = adRequest;
    }

    @Override
    public void a(m adError) {
        String msg = "onAdFailedToLoad: " + adError.c();
        launcher.admobInterstitial = null;

        com.google.android.gms.ads.c0.a.a(
                launcher.activity,
                AdConfig.admobId,
                adRequest,
                new AdxLoadFallbackCallback(this)
        );
    }

    /**
     * Stores the ad, passes the activity to its d(), then attaches AdxShowCallback.
     */
    @Override
    public void b(com.google.android.gms.ads.c0.a ad) {
        launcher.admobInterstitial = ad;
        if (launcher.admobInterstitial != null) {
            launcher.admobInterstitial.d(launcher.activity);
        }

        launcher.admobInterstitial.b(new AdxShowCallback(this));
    }
}
