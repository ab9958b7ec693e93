package elision.StylishnameM.Admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


/**
 * Second attempt on the admob path, using adxInterstitialId. On error the intent starts at once, with no
 * further retry.
 */
class AdxFallbackLoadCallback extends InterstitialAdLoadCallback {
    final AdmobLoadCallback parent;

    AdxFallbackLoadCallback(AdmobLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        parent.launcher.adxInterstitial = null;

        if (parent.shouldFinish) {
            parent.launcher.activity.startActivity(parent.intent);
            parent.launcher.activity.finish();
        } else {
            parent.launcher.activity.startActivity(parent.intent);
        }
    }

    /**
     * Stores the ad in adxInterstitial, shows it, then attaches
     * AdxFallbackShowCallback.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        parent.launcher.adxInterstitial = ad;
        if (parent.launcher.adxInterstitial != null) {
            parent.launcher.adxInterstitial.show(parent.launcher.activity);
        }

        parent.launcher.adxInterstitial.setFullScreenContentCallback(new AdxFallbackShowCallback(this));
    }
}
