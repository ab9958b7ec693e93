package elision.StylishnameM.Admob;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Last step of the ADX-first chain. The intent is started on load error or on dismissal, never on
 * load alone. None of these paths touches canShowInterstitial, so no cooldown follows a Facebook
 * ad.
 */
class FacebookInterstitialListener implements com.facebook.ads.InterstitialAdListener {
    final FacebookFallbackLoadCallback facebookFallbackLoadCallback;
    final com.facebook.ads.InterstitialAd interstitialAd;

    FacebookInterstitialListener(FacebookFallbackLoadCallback facebookFallbackLoadCallback, com.facebook.ads.InterstitialAd interstitialAd) {
        this.facebookFallbackLoadCallback = facebookFallbackLoadCallback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (interstitialAd.isAdLoaded() && interstitialAd != null) {
            // The dialog is closed before show so it does not remain behind the interstitial.
            if (facebookFallbackLoadCallback.adxLoadCallback.dialog != null && facebookFallbackLoadCallback.adxLoadCallback.dialog.isShowing()) {
                facebookFallbackLoadCallback.adxLoadCallback.dialog.dismiss();
            }
            interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String error =
                "Interstitial  onAdFailedToLoad: " + adError.getErrorCode();
        // Uses the same launch path as dismissal, so a failed Facebook load still navigates.
        if (facebookFallbackLoadCallback.adxLoadCallback.dialog != null && facebookFallbackLoadCallback.adxLoadCallback.dialog.isShowing())
            facebookFallbackLoadCallback.adxLoadCallback.dialog.dismiss();
        if (facebookFallbackLoadCallback.adxLoadCallback.finishActivity) {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.finish();
        } else {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
        }

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The dialog was already closed on load, so this check normally finds nothing to dismiss.
        if (facebookFallbackLoadCallback.adxLoadCallback.dialog != null && facebookFallbackLoadCallback.adxLoadCallback.dialog.isShowing())
            facebookFallbackLoadCallback.adxLoadCallback.dialog.dismiss();
        if (facebookFallbackLoadCallback.adxLoadCallback.finishActivity) {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.finish();
        } else {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
