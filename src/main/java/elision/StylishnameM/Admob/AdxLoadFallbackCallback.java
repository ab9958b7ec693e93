package elision.StylishnameM.Admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


/**
 * Second attempt on the adx path, using admobInterstitialId. On error, a third attempt follows through
 * Facebook Audience Network.
 */
class AdxLoadFallbackCallback extends InterstitialAdLoadCallback {
    final AdxLoadCallback parent;

    AdxLoadFallbackCallback(AdxLoadCallback parent) {
        this.parent = parent;
    }

    /**
     * Loads a Facebook interstitial with facebookInterstitialId. FacebookInterstitialListener then starts the
     * intent on dismiss or error.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        parent.launcher.adxInterstitial = null;

        // Facebook Audience Network fallback
        com.facebook.ads.InterstitialAd facebookAd =
                new com.facebook.ads.InterstitialAd(
                        parent.launcher.activity,
                        AdConfig.facebookInterstitialId);

        facebookAd.loadAd(
                facebookAd.buildLoadAdConfig()
                        .withAdListener(new FacebookInterstitialListener(this, facebookAd))
                        .build()
        );
    }

    /**
     * Stores the ad, shows it, then attaches AdxLoadFallbackShowCallback.
     */
    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        parent.launcher.adxInterstitial = ad;
        if (parent.launcher.adxInterstitial != null) {
            parent.launcher.adxInterstitial.show(parent.launcher.activity);
        }
        parent.launcher.adxInterstitial.setFullScreenContentCallback(new AdxLoadFallbackShowCallback(this));
    }
}
