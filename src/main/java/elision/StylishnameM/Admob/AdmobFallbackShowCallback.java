/*
 * Finishes a launch after the second-try ad of the AdMob-first chain. Whether the ad is dismissed
 * or fails to show, it closes the loading dialog and starts the stored intent, finishing the
 * activity if asked. It then clears canShowInterstitial and posts a task that sets it back after
 * cooldownSeconds. Both handlers read all request state through fallbackCallback.loadCallback.
 */
package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdmobFallbackShowCallback extends FullScreenContentCallback {
    final AdmobFallbackLoadCallback fallbackCallback;

    AdmobFallbackShowCallback(AdmobFallbackLoadCallback fallbackCallback) {
        this.fallbackCallback = fallbackCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (fallbackCallback.loadCallback.dialog != null && fallbackCallback.loadCallback.dialog.isShowing())
            fallbackCallback.loadCallback.dialog.dismiss();
        if (fallbackCallback.loadCallback.finishActivity) {
            fallbackCallback.loadCallback.adManager.activity.startActivity(fallbackCallback.loadCallback.intent);
            fallbackCallback.loadCallback.adManager.activity.finish();
        } else {
            fallbackCallback.loadCallback.adManager.activity.startActivity(fallbackCallback.loadCallback.intent);
        }
        // Set before the reset is posted, so launches in the meantime go straight to the intent.
        // For example, cooldownSeconds "45" reopens ads after 45000 ms.
        AdConfig.canShowInterstitial = false;
        new Handler().postDelayed(new FallbackDismissResetTask(this), Long.parseLong(AdConfig.cooldownSeconds) * 1000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Cleared first so the ad that failed is not kept on the AdManager.
        fallbackCallback.loadCallback.adManager.fallbackInterstitial = null;
        if (fallbackCallback.loadCallback.dialog != null && fallbackCallback.loadCallback.dialog.isShowing())
            fallbackCallback.loadCallback.dialog.dismiss();
        if (fallbackCallback.loadCallback.finishActivity) {
            fallbackCallback.loadCallback.adManager.activity.startActivity(fallbackCallback.loadCallback.intent);
            fallbackCallback.loadCallback.adManager.activity.finish();
        } else {
            fallbackCallback.loadCallback.adManager.activity.startActivity(fallbackCallback.loadCallback.intent);
        }
        AdConfig.canShowInterstitial = false;
        new Handler().postDelayed(new FallbackShowFailResetTask(this), Long.parseLong(AdConfig.cooldownSeconds) * 1000);

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Only the reference is dropped once the ad is on screen; the dismiss handler still
        // finishes the launch through this callback's own chain of references.
        fallbackCallback.loadCallback.adManager.fallbackInterstitial = null;
    }
}
