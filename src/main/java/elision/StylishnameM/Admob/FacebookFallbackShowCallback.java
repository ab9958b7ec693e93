/*
 * Ends a launch after the AdMob second-try ad of the ADX-first chain. Dismissal and show failure
 * both close the loading dialog and start the intent stored on the AdxLoadCallback, finishing the
 * activity if asked. Both then clear canShowInterstitial and post a task that sets it back after
 * cooldownSeconds.
 */
package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Handles the AdMob second-try ad of the ADX-first chain and clears fallbackInterstitial in
 * onAdShowedFullScreenContent.
 */
class FacebookFallbackShowCallback extends FullScreenContentCallback {
    /**
     * Link back to the request: dialog, intent, finishActivity and adManager are all read through
     * its adxLoadCallback.
     */
    final FacebookFallbackLoadCallback facebookFallbackLoadCallback;

    FacebookFallbackShowCallback(FacebookFallbackLoadCallback facebookFallbackLoadCallback) {
        this.facebookFallbackLoadCallback = facebookFallbackLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The dialog may already be closed, so it is dismissed only while it is showing.
        if (facebookFallbackLoadCallback.adxLoadCallback.dialog != null && facebookFallbackLoadCallback.adxLoadCallback.dialog.isShowing())
            facebookFallbackLoadCallback.adxLoadCallback.dialog.dismiss();
        if (facebookFallbackLoadCallback.adxLoadCallback.finishActivity) {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.finish();
        } else {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
        }
        // Cooldown: cooldownSeconds "10" reopens ads after 10 × 1000 = 10,000 ms, when
        // FacebookFallbackDismissResetTask sets the flag back. A string that is not a whole number
        // makes parseLong throw here.
        AdConfig.canShowInterstitial = false;
        new Handler().postDelayed(new FacebookFallbackDismissResetTask(this), Long.parseLong(AdConfig.cooldownSeconds) * 1000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        facebookFallbackLoadCallback.adxLoadCallback.adManager.fallbackInterstitial = null;
        if (facebookFallbackLoadCallback.adxLoadCallback.dialog != null && facebookFallbackLoadCallback.adxLoadCallback.dialog.isShowing())
            facebookFallbackLoadCallback.adxLoadCallback.dialog.dismiss();
        if (facebookFallbackLoadCallback.adxLoadCallback.finishActivity) {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.finish();
        } else {
            facebookFallbackLoadCallback.adxLoadCallback.adManager.activity.startActivity(facebookFallbackLoadCallback.adxLoadCallback.intent);
        }
        // Unlike the failed-show path of AdxShowCallback, this one also starts the cooldown.
        AdConfig.canShowInterstitial = false;
        new Handler().postDelayed(new FacebookFallbackShowFailResetTask(this), Long.parseLong(AdConfig.cooldownSeconds) * 1000);

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Only the reference is dropped here; the launch still waits for dismissal.
        facebookFallbackLoadCallback.adxLoadCallback.adManager.fallbackInterstitial = null;
    }
}
