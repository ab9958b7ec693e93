package elision.StylishnameM.Admob;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the launch request for the AdMob-first chain. The show and fallback callbacks read dialog,
 * intent and finishActivity from here.
 * Built by AdManager (adManager, dialog, finishActivity) or by AdGatedLauncher (launcher,
 * shouldFinish); the constructor that built it picks the chain, and later callbacks reach the
 * intent and shouldFinish through parent.
 */
class AdmobLoadCallback extends InterstitialAdLoadCallback {
    final AdManager adManager;
    final LoadingDialog dialog;
    final boolean finishActivity;
    final AdGatedLauncher launcher;
    final boolean shouldFinish;

    final Intent intent;
    /**
     * Kept so the ADX retry sends the same request.
     */
    final AdRequest adRequest;

    AdmobLoadCallback(AdManager adManager, LoadingDialog dialog, boolean finishActivity, Intent intent, AdRequest adRequest) {
        this.adManager = adManager;
        this.dialog = dialog;
        this.finishActivity = finishActivity;
        this.launcher = null;
        this.shouldFinish = false;
        this.intent = intent;
        this.adRequest = adRequest;
    }

    AdmobLoadCallback(
            AdGatedLauncher launcher,
            boolean shouldFinish,
            Intent intent,
            AdRequest adRequest) {
        this.adManager = null;
        this.dialog = null;
        this.finishActivity = false;
        this.launcher = launcher;
        this.shouldFinish = shouldFinish;
        this.intent = intent;
        this.adRequest = adRequest;
    }

    /**
     * AdGatedLauncher's chain stores the ad on the launcher, shows it, then
     * attaches AdmobShowCallback.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        if (launcher != null) {
            launcher.admobInterstitial = interstitialAd;
            if (launcher.admobInterstitial != null) {
                launcher.admobInterstitial.show(launcher.activity);
            }

            launcher.admobInterstitial.setFullScreenContentCallback(new AdmobShowCallback(this));
            return;
        }
        adManager.admobInterstitial = interstitialAd;
        if (adManager.admobInterstitial != null) {
            adManager.admobInterstitial.show(adManager.activity);

        }
        adManager.admobInterstitial.setFullScreenContentCallback(new AdmobShowCallback(this));

    }

    /**
     * On error, retries once with adxInterstitialId and the same request. In AdGatedLauncher's
     * chain the intent is started only by the callbacks further down.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (launcher != null) {
            launcher.admobInterstitial = null;

            InterstitialAd.load(
                    launcher.activity,
                    AdConfig.adxInterstitialId,
                    adRequest,
                    new AdxFallbackLoadCallback(this)
            );
            return;
        }
        adManager.admobInterstitial = null;
        // Primary unit failed to load: try the ADX unit instead.
        InterstitialAd.load(adManager.activity, AdConfig.adxInterstitialId, adRequest, new AdmobFallbackLoadCallback(this));

    }
}
