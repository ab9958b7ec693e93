package elision.StylishnameM.Admob;

import android.content.Intent;

import com.google.android.gms.ads.m;

/**
 * Holds the launch request for the AdMob-first chain. The show and fallback callbacks read dialog,
 * intent and finishActivity from here.
 */
class AdmobLoadCallback extends com.google.android.gms.ads.c0.b_2 {
    final AdManager adManager;
    final LoadingDialog dialog;
    final boolean finishActivity;

    final Intent intent;
    /**
     * Kept so the ADX retry sends the same request.
     */
    final com.google.android.gms.ads.f_2 adRequest;

    AdmobLoadCallback(AdManager adManager, LoadingDialog dialog, boolean finishActivity, Intent intent, com.google.android.gms.ads.f_2 adRequest) {
        this.adManager = adManager;
        this.dialog = dialog;
        this.finishActivity = finishActivity;
        this.intent = intent;
        this.adRequest = adRequest;
    }

    @Override
    public void b(com.google.android.gms.ads.c0.a interstitialAd) {
        adManager.admobInterstitial = interstitialAd;
        if (adManager.admobInterstitial != null) {
            adManager.admobInterstitial.d(adManager.activity);

        }
        adManager.admobInterstitial.b(new AdmobShowCallback(this));

    }

    @Override
    public void a(m loadAdError) {
        String error =
                "onAdFailedToLoad: " + loadAdError.c();
        adManager.admobInterstitial = null;
        // Primary unit failed to load: try the ADX unit instead.
        com.google.android.gms.ads.c0.a.a(adManager.activity, AdConfig.adxInterstitialId, adRequest, new AdmobFallbackLoadCallback(this));

    }
}
