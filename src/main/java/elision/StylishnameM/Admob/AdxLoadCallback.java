package elision.StylishnameM.Admob;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load handler for the ADX-first chain. It stores its ad in admobInterstitial, the same field the
 * AdMob-first chain uses.
 * Built by AdManager (adManager, dialog, finishActivity) or by AdGatedLauncher (launcher,
 * shouldFinish); the constructor that built it picks the chain. On error, AdManager's chain
 * retries with the AdMob unit through FacebookFallbackLoadCallback, AdGatedLauncher's through
 * AdxLoadFallbackCallback.
 */
class AdxLoadCallback extends com.google.android.gms.ads.c0.b_2 {
    final AdManager adManager;
    final LoadingDialog dialog;
    final boolean finishActivity;
    final AdGatedLauncher launcher;
    final boolean shouldFinish;

    final Intent intent;
    /**
     * Kept so the AdMob retry sends the same request.
     */
    final AdRequest adRequest;

    AdxLoadCallback(AdManager adManager, LoadingDialog dialog, boolean finishActivity, Intent intent, AdRequest adRequest) {
        this.adManager = adManager;
        this.dialog = dialog;
        this.finishActivity = finishActivity;
        this.launcher = null;
        this.shouldFinish = false;
        this.intent = intent;
        this.adRequest = adRequest;
    }

    AdxLoadCallback(
            AdGatedLauncher launcher,
            boolean shouldFinish,
            Intent intent,
            AdRequest adRequest
    ) {
        this.adManager = null;
        this.dialog = null;
        this.finishActivity = false;
        this.launcher = launcher;
        this.shouldFinish = shouldFinish;
        this.intent = intent;
        this.adRequest = adRequest;
    }

    /**
     * Stores the ad, passes the activity to its d(), then attaches AdxShowCallback.
     */
    @Override
    public void b(com.google.android.gms.ads.c0.a interstitialAd) {
        if (launcher != null) {
            launcher.admobInterstitial = interstitialAd;
            if (launcher.admobInterstitial != null) {
                launcher.admobInterstitial.d(launcher.activity);
            }

            launcher.admobInterstitial.b(new AdxShowCallback(this));
            return;
        }
        adManager.admobInterstitial = interstitialAd;
        if (adManager.admobInterstitial != null) {
            adManager.admobInterstitial.d(adManager.activity);

        }
        adManager.admobInterstitial.b(new AdxShowCallback(this));

    }

    @Override
    public void a(LoadAdError loadAdError) {
        String error =
                "onAdFailedToLoad: " + loadAdError.getMessage();
        if (launcher != null) {
            launcher.admobInterstitial = null;

            com.google.android.gms.ads.c0.a.a(
                    launcher.activity,
                    AdConfig.admobInterstitialId,
                    adRequest,
                    new AdxLoadFallbackCallback(this)
            );
            return;
        }
        adManager.admobInterstitial = null;
        // ADX unit failed to load: try the AdMob unit instead.
        com.google.android.gms.ads.c0.a.a(adManager.activity, AdConfig.admobInterstitialId, adRequest, new FacebookFallbackLoadCallback(this));

    }


}
