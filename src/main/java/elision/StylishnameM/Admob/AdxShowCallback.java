/*
 * Completes a launch after the first ad of the ADX-first chain, which is stored in
 * admobInterstitial of either AdManager or AdGatedLauncher. Each handler branches on
 * adxLoadCallback.launcher. Non-null means the launcher chain, which has no dialog and uses
 * adReady as its cooldown flag. Null means AdManager's chain, which closes the dialog and uses
 * canShowInterstitial. Only the dismiss path starts a cooldown; a failed show starts the intent
 * and leaves both flags unchanged.
 */
package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Handles display and failure of the ADX-first ad. Both paths close the dialog and start the
 * intent. In AdGatedLauncher's chain, onAdDismissedFullScreenContent starts the intent and then
 * blocks ads for cooldownSeconds.
 */
class AdxShowCallback extends FullScreenContentCallback {
    /**
     * Source of the launch request; its launcher field decides which chain each handler follows.
     */
    final AdxLoadCallback adxLoadCallback;

    AdxShowCallback(AdxLoadCallback adxLoadCallback) {
        this.adxLoadCallback = adxLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (adxLoadCallback.launcher != null) {
            if (adxLoadCallback.shouldFinish) {
                adxLoadCallback.launcher.activity.startActivity(adxLoadCallback.intent);
                adxLoadCallback.launcher.activity.finish();
            } else {
                adxLoadCallback.launcher.activity.startActivity(adxLoadCallback.intent);
            }
            // Cleared after the intent starts; the posted AdxShowRestoreFlag runs once
            // cooldownSeconds have passed.
            AdConfig.adReady = false;
            // For example, cooldownSeconds 20 gives 20000 ms.
            new Handler().postDelayed(new AdxShowRestoreFlag(this),
                    Long.parseLong(AdConfig.cooldownSeconds) * 1000L);
            return;
        }
        if (adxLoadCallback.dialog != null && adxLoadCallback.dialog.isShowing())
            adxLoadCallback.dialog.dismiss();
        if (adxLoadCallback.finishActivity) {
            adxLoadCallback.adManager.activity.startActivity(adxLoadCallback.intent);
            adxLoadCallback.adManager.activity.finish();
        } else {
            adxLoadCallback.adManager.activity.startActivity(adxLoadCallback.intent);
        }
        // Cooldown of cooldownSeconds seconds; for example, 20 gives 20,000 ms.
        AdConfig.canShowInterstitial = false;
        // When AdxDismissResetTask runs, it sets canShowInterstitial back to true, which reopens
        // AdManager's ad path.
        new Handler().postDelayed(new AdxDismissResetTask(this), Long.parseLong(AdConfig.cooldownSeconds) * 1000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Launcher chain: the failed ad is dropped and the intent starts at once, with no cooldown
        // and adReady unchanged.
        if (adxLoadCallback.launcher != null) {
            adxLoadCallback.launcher.admobInterstitial = null;
            // AdGatedLauncher's every path ends in startActivity, a failed show too.
            if (adxLoadCallback.shouldFinish) {
                adxLoadCallback.launcher.activity.startActivity(adxLoadCallback.intent);
                adxLoadCallback.launcher.activity.finish();
            } else {
                adxLoadCallback.launcher.activity.startActivity(adxLoadCallback.intent);
            }
            return;
        }
        // AdManager's chain: unlike the dismiss path, canShowInterstitial stays as it was, so the
        // next launch may try an ad again right away.
        adxLoadCallback.adManager.admobInterstitial = null;
        if (adxLoadCallback.dialog != null && adxLoadCallback.dialog.isShowing())
            adxLoadCallback.dialog.dismiss();
        if (adxLoadCallback.finishActivity) {
            adxLoadCallback.adManager.activity.startActivity(adxLoadCallback.intent);
            adxLoadCallback.adManager.activity.finish();
        } else {
            adxLoadCallback.adManager.activity.startActivity(adxLoadCallback.intent);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Clears whichever owner holds the ad, chosen the same way as in the other handlers.
        if (adxLoadCallback.launcher != null) {
            adxLoadCallback.launcher.admobInterstitial = null;
            return;
        }
        adxLoadCallback.adManager.admobInterstitial = null;
    }
}
