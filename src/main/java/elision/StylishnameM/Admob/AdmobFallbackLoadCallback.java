/*
 * Second try of AdManager's AdMob-first chain, loaded with adxInterstitialId after the AdMob unit
 * fails. A loaded ad is stored in fallbackInterstitial and shown, and AdmobFallbackShowCallback
 * then finishes the launch. A failed load ends the chain by closing the dialog and starting the
 * intent, with no cooldown.
 */
package elision.StylishnameM.Admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


class AdmobFallbackLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Gives access to the AdManager, dialog, intent and finish choice of the request that started
     * the chain.
     */
    final AdmobLoadCallback loadCallback;

    AdmobFallbackLoadCallback(AdmobLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        loadCallback.adManager.fallbackInterstitial = interstitialAd;
        if (loadCallback.adManager.fallbackInterstitial != null) {
            loadCallback.adManager.fallbackInterstitial.show(loadCallback.adManager.activity);

        }
        loadCallback.adManager.fallbackInterstitial.setFullScreenContentCallback(new AdmobFallbackShowCallback(this));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loadCallback.adManager.fallbackInterstitial = null;
        if (loadCallback.dialog != null && loadCallback.dialog.isShowing())
            loadCallback.dialog.dismiss();
        if (loadCallback.finishActivity) {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
            loadCallback.adManager.activity.finish();
        } else {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
        }

    }
}
