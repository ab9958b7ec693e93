package elision.StylishnameM.Admob;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Last step of the adx path. Unlike the other show callbacks, it never changes adReady, so no
 * delay window starts here.
 */
class FacebookInterstitialListener implements InterstitialAdListener {
    final AdxLoadFallbackCallback parent;
    final com.facebook.ads.InterstitialAd facebookAd;

    FacebookInterstitialListener(
            AdxLoadFallbackCallback parent,
            com.facebook.ads.InterstitialAd facebookAd
    ) {
        this.parent = parent;
        this.facebookAd = facebookAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Navigation waits until the user closes the ad.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed
        if (parent.parent.shouldFinish) {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
            parent.parent.launcher.activity.finish();
        } else {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
        }
    }

    /**
     * Any error starts the intent, so the launch is not blocked when Facebook fails.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        String msg = "Interstitial  onAdFailedToLoad: " + adError.getErrorCode();

        if (parent.parent.shouldFinish) {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
            parent.parent.launcher.activity.finish();
        } else {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
        }
    }

    /**
     * Shows the ad as soon as it reports loaded. The intent starts later, in
     * onInterstitialDismissed.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (facebookAd.isAdLoaded() && facebookAd != null) {
            facebookAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
