package elision.StylishnameM.Admob;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load handler for the ADX-first chain. It stores its ad in admobInterstitial, the same field the
 * AdMob-first chain uses.
 * Built by AdManager (adManager, dialog, finishActivity) or by AdGatedLauncher (launcher,
 * shouldFinish); the constructor that built it picks the chain. On error, AdManager's chain
 * retries with the AdMob unit through FacebookFallbackLoadCallback, AdGatedLauncher's through
 * AdxLoadFallbackCallback.
 */
class AdxLoadCallback extends InterstitialAdLoadCallback {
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
     * Stores the ad, shows it, then attaches AdxShowCallback.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        if (launcher != null) {
            launcher.admobInterstitial = interstitialAd;
            if (launcher.admobInterstitial != null) {
                launcher.admobInterstitial.show(launcher.activity);
            }

            launcher.admobInterstitial.setFullScreenContentCallback(new AdxShowCallback(this));
            return;
        }
        adManager.admobInterstitial = interstitialAd;
        if (adManager.admobInterstitial != null) {
            adManager.admobInterstitial.show(adManager.activity);

        }
        adManager.admobInterstitial.setFullScreenContentCallback(new AdxShowCallback(this));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (launcher != null) {
            launcher.admobInterstitial = null;

            InterstitialAd.load(
                    launcher.activity,
                    AdConfig.admobInterstitialId,
                    adRequest,
                    new AdxLoadFallbackCallback(this)
            );
            return;
        }
        adManager.admobInterstitial = null;
        // ADX unit failed to load: try the AdMob unit instead.
        InterstitialAd.load(adManager.activity, AdConfig.admobInterstitialId, adRequest, new FacebookFallbackLoadCallback(this));

    }


}
