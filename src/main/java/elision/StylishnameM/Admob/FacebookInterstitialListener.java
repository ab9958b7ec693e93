/*
 * Drives the Facebook interstitial that ends either ADX-first chain. Each handler branches on
 * parent. Non-null selects AdGatedLauncher's chain, which reads shouldFinish, launcher and intent
 * through parent.parent. Otherwise AdManager's chain reads them through
 * facebookFallbackLoadCallback.adxLoadCallback. onAdLoaded shows the ad, while onError and
 * onInterstitialDismissed start the intent.
 */
package elision.StylishnameM.Admob;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Last step of the ADX-first chain. The intent is started on load error or on dismissal, never on
 * load alone. None of these paths touches canShowInterstitial, so no cooldown follows a Facebook
 * ad. Built with FacebookFallbackLoadCallback for AdManager's chain, or with
 * AdxLoadFallbackCallback for AdGatedLauncher's, where it never changes adReady either.
 */
class FacebookInterstitialListener implements com.facebook.ads.InterstitialAdListener {
    /**
     * These two fields serve AdManager's chain; both stay null when the parent constructor is
     * used.
     */
    final FacebookFallbackLoadCallback facebookFallbackLoadCallback;
    final com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Set only by the second constructor. Every handler tests whether it is non-null to choose the
     * chain.
     */
    final AdxLoadFallbackCallback parent;
    final com.facebook.ads.InterstitialAd facebookAd;

    FacebookInterstitialListener(FacebookFallbackLoadCallback facebookFallbackLoadCallback, com.facebook.ads.InterstitialAd interstitialAd) {
        this.facebookFallbackLoadCallback = facebookFallbackLoadCallback;
        this.interstitialAd = interstitialAd;
        this.parent = null;
        this.facebookAd = null;
    }

    FacebookInterstitialListener(
            AdxLoadFallbackCallback parent,
            com.facebook.ads.InterstitialAd facebookAd
    ) {
        this.facebookFallbackLoadCallback = null;
        this.interstitialAd = null;
        this.parent = parent;
        this.facebookAd = facebookAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (parent != null) {
            // The launcher chain has no dialog to close, so the ad is shown directly.
            if (facebookAd.isAdLoaded() && facebookAd != null) {
                facebookAd.show();
            }
            return;
        }
        if (interstitialAd.isAdLoaded() && interstitialAd != null) {
            // AdManager's dialog is closed here, before the ad appears, rather than on dismissal
            // as in the AdMob show callbacks.
            if (facebookFallbackLoadCallback.adxLoadCallback.dialog != null && facebookFallbackLoadCallback.adxLoadCallback.dialog.isShowing()) {
                facebookFallbackLoadCallback.adxLoadCallback.dialog.dismiss();
            }
            interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed Facebook load ends the chain: the intent starts with no ad and no cooldown.
        if (parent != null) {
            if (parent.parent.shouldFinish) {
                parent.parent.launcher.activity.startActivity(parent.parent.intent);
                parent.parent.launcher.activity.finish();
            } else {
                parent.parent.launcher.activity.startActivity(parent.parent.intent);
            }
            return;
        }
        // Same ending for AdManager's chain, after closing the dialog, which is still up because
        // no ad was shown.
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
        // Launcher chain: the ad has closed, so the stored intent now starts, finishing the
        // current activity when shouldFinish is true.
        if (parent != null) {
            if (parent.parent.shouldFinish) {
                parent.parent.launcher.activity.startActivity(parent.parent.intent);
                parent.parent.launcher.activity.finish();
            } else {
                parent.parent.launcher.activity.startActivity(parent.parent.intent);
            }
            return;
        }
        // The dialog is normally closed in onAdLoaded, so this check usually finds it not showing.
        if (facebookFallbackLoadCallback.adxLoadCallback.dialog != null && facebookFallbackLoadCallback.adxLoadCallback.dialog.isShowing())
            facebookFallbackLoadCallback.adxLoadCallback.dialog.dismiss();
        if (facebookFallbackLoadCallback.adxLoadCallback.finishActivity) {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.finish();
        } else {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
        }
    }

    /**
     * Display, click and impression events need no action; the launch waits for dismissal.
     */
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
