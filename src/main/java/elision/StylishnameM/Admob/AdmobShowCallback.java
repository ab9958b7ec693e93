package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Handles both display and failure the same way: close the dialog, start the intent, then start the
 * cooldown. In AdGatedLauncher's chain, both onAdDismissedFullScreenContent and
 * onAdFailedToShowFullScreenContent start the intent, then keep adReady false for cooldownSeconds,
 * so launches within that window go straight through.
 */
class AdmobShowCallback extends FullScreenContentCallback {
    final AdmobLoadCallback loadCallback;

    AdmobShowCallback(AdmobLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (loadCallback.launcher != null) {
            if (loadCallback.shouldFinish) {
                loadCallback.launcher.activity.startActivity(loadCallback.intent);
                loadCallback.launcher.activity.finish();
            } else {
                loadCallback.launcher.activity.startActivity(loadCallback.intent);
            }
            AdConfig.adReady = false;
            // cooldownSeconds must print as a whole number, or parseLong throws. For example, 30 becomes
            // 30000 ms.
            new Handler().postDelayed(
                    new AdmobShowDelayReset(this),
                    Long.parseLong(AdConfig.cooldownSeconds) * 1000
            );
            return;
        }
        // Dismissed before finish() so the dialog is not left on a finishing activity.
        if (loadCallback.dialog != null && loadCallback.dialog.isShowing())
            loadCallback.dialog.dismiss();
        if (loadCallback.finishActivity) {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
            loadCallback.adManager.activity.finish();
        } else {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
        }
        // Cooldown: a cooldownSeconds of 30 reopens the flag after 30 × 1000 = 30,000 ms.
        // The value must print as a whole number, or parseLong throws.
        AdConfig.canShowInterstitial = false;
        // new Handler() binds to the calling thread's Looper, so that thread must have one.
        new Handler().postDelayed(new DismissedResetTask(this), Long.parseLong(AdConfig.cooldownSeconds) * 1000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (loadCallback.launcher != null) {
            loadCallback.launcher.admobInterstitial = null;

            if (loadCallback.shouldFinish) {
                loadCallback.launcher.activity.startActivity(loadCallback.intent);
                loadCallback.launcher.activity.finish();
            } else {
                loadCallback.launcher.activity.startActivity(loadCallback.intent);
            }
            AdConfig.adReady = false;
            new Handler().postDelayed(
                    new AdmobShowRestoreFlag(this),
                    Long.parseLong(AdConfig.cooldownSeconds) * 1000
            );
            return;
        }
        loadCallback.adManager.admobInterstitial = null;
        if (loadCallback.dialog != null && loadCallback.dialog.isShowing())
            loadCallback.dialog.dismiss();
        if (loadCallback.finishActivity) {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
            loadCallback.adManager.activity.finish();
        } else {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
        }
        AdConfig.canShowInterstitial = false;
        new Handler().postDelayed(new FailedShowResetTask(this), Long.parseLong(AdConfig.cooldownSeconds) * 1000);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    /**
     * Drops the stored ad so it is not reused.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (loadCallback.launcher != null) {
            loadCallback.launcher.admobInterstitial = null;
            return;
        }
        loadCallback.adManager.admobInterstitial = null;
    }
}
