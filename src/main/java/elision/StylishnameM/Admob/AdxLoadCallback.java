package elision.StylishnameM.Admob;

import android.content.Intent;

import com.google.android.gms.ads.m;

/**
 * Load handler for the ADX-first chain. It stores its ad in admobInterstitial, the same field the
 * AdMob-first chain uses.
 */
class AdxLoadCallback extends com.google.android.gms.ads.c0.b_2 {
    final AdManager adManager;
    final LoadingDialog dialog;
    final boolean finishActivity;

    final Intent intent;
    /**
     * Kept so the AdMob retry sends the same request.
     */
    final com.google.android.gms.ads.f_2 adRequest;

    AdxLoadCallback(AdManager adManager, LoadingDialog dialog, boolean finishActivity, Intent intent, com.google.android.gms.ads.f_2 adRequest) {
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
        adManager.admobInterstitial.b(new AdxShowCallback(this));

    }

    @Override
    public void a(m loadAdError) {
        String error =
                "onAdFailedToLoad: " + loadAdError.c();
        adManager.admobInterstitial = null;
        // ADX unit failed to load: try the AdMob unit instead.
        com.google.android.gms.ads.c0.a.a(adManager.activity, AdConfig.admobInterstitialId, adRequest, new FacebookFallbackLoadCallback(this));

    }


}
