/*
 * Second try of AdManager's ADX-first chain, which loads the AdMob unit. A loaded ad goes into
 * fallbackInterstitial, is shown and is handed to FacebookFallbackShowCallback. A failed load
 * moves on to a Facebook interstitial, whose listener ends the launch.
 */
package elision.StylishnameM.Admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


class FacebookFallbackLoadCallback extends InterstitialAdLoadCallback {
    final AdxLoadCallback adxLoadCallback;

    FacebookFallbackLoadCallback(AdxLoadCallback adxLoadCallback) {
        this.adxLoadCallback = adxLoadCallback;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        adxLoadCallback.adManager.fallbackInterstitial = interstitialAd;
        if (adxLoadCallback.adManager.fallbackInterstitial != null) {
            adxLoadCallback.adManager.fallbackInterstitial.show(adxLoadCallback.adManager.activity);

        }
        adxLoadCallback.adManager.fallbackInterstitial.setFullScreenContentCallback(new FacebookFallbackShowCallback(this));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared before the third try so no failed ad stays on the AdManager.
        adxLoadCallback.adManager.fallbackInterstitial = null;
        // Both Google units failed: fall back to a Facebook interstitial.
        com.facebook.ads.InterstitialAd interstitialAd =
                new com.facebook.ads.InterstitialAd(adxLoadCallback.adManager.activity, AdConfig.facebookInterstitialId);
        // The listener gets both this callback, for the dialog and intent, and the ad object it
        // must show once loaded.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this, interstitialAd)).build());


    }


}
