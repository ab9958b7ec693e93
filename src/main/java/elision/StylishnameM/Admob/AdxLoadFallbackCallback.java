package elision.StylishnameM.Admob;

import com.google.android.gms.ads.LoadAdError;


/**
 * Second attempt on the adx path, using admobInterstitialId. On error, a third attempt follows through
 * Facebook Audience Network.
 */
class AdxLoadFallbackCallback extends com.google.android.gms.ads.c0.b_2 {
    final AdxLoadCallback parent;

    AdxLoadFallbackCallback(AdxLoadCallback parent) {
        this.parent = parent;
    }

    /**
     * Loads a Facebook interstitial with facebookInterstitialId. FacebookInterstitialListener then starts the
     * intent on dismiss or error.
     */
    @Override
    public void a(LoadAdError adError) {
        String msg = "onAdFailedToLoad: " + adError.getMessage();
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
     * Stores the ad, passes the activity to its d(), then attaches AdxLoadFallbackShowCallback.
     */
    @Override
    public void b(final com.google.android.gms.ads.c0.a ad) {
        parent.launcher.adxInterstitial = ad;
        if (parent.launcher.adxInterstitial != null) {
            parent.launcher.adxInterstitial.d(parent.launcher.activity);
        }
        parent.launcher.adxInterstitial.b(new AdxLoadFallbackShowCallback(this));
    }
}
