/*
 * Handles the screen events of the interstitial loaded by AdxFallbackLoadCallback, the second
 * attempt on the admob path. Dismissal and show failure both start the saved intent, then clear
 * AdConfig.adReady and post a task that sets it true after cooldownSeconds. While the flag is
 * false, launchAdmobAd and launchAdxAd start intents directly without loading ads.
 */
package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdxFallbackShowCallback extends FullScreenContentCallback {
    final AdxFallbackLoadCallback parent;

    AdxFallbackShowCallback(AdxFallbackLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // parent.parent is the AdmobLoadCallback that holds the intent, shouldFinish and launcher.
        if (parent.parent.shouldFinish) {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
            parent.parent.launcher.activity.finish();
        } else {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
        }
        // The flag is cleared after the start, so the cooldown only gates later launches.
        AdConfig.adReady = false;
        // Blocks ads for cooldownSeconds. For example, 15 gives 15000 ms.
        new Handler().postDelayed(
                new AdxFallbackDelayReset(this),
                Long.parseLong(AdConfig.cooldownSeconds) * 1000
        );
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        parent.parent.launcher.adxInterstitial = null;

        if (parent.parent.shouldFinish) {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
            parent.parent.launcher.activity.finish();
        } else {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
        }
        AdConfig.adReady = false;
        // cooldownSeconds must parse as a long, or NumberFormatException is thrown after the
        // intent has started.
        new Handler().postDelayed(
                new AdxFallbackRestoreFlag(this),
                Long.parseLong(AdConfig.cooldownSeconds) * 1000
        );
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Drops the reference once showing begins, so adxInterstitial holds no shown ad.
        parent.parent.launcher.adxInterstitial = null;
    }
}
