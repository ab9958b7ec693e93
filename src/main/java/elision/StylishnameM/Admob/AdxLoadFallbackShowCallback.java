/*
 * Handles the screen events of the interstitial loaded by AdxLoadFallbackCallback, the
 * admobInterstitialId retry on the adx path. Dismissal and show failure both start the saved
 * intent, finishing the activity when shouldFinish is set. Each then clears AdConfig.adReady and
 * posts a task that restores it after cooldownSeconds.
 */
package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdxLoadFallbackShowCallback extends FullScreenContentCallback {
    final AdxLoadFallbackCallback parent;

    AdxLoadFallbackShowCallback(AdxLoadFallbackCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // parent.parent is the AdxLoadCallback that holds the intent, shouldFinish and launcher.
        if (parent.parent.shouldFinish) {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
            parent.parent.launcher.activity.finish();
        } else {
            parent.parent.launcher.activity.startActivity(parent.parent.intent);
        }
        // The flag drops only after the start, so the cooldown gates the next launch.
        AdConfig.adReady = false;
        // For example, cooldownSeconds 10 gives 10000 ms before ads are allowed again.
        new Handler().postDelayed(
                new AdxFallbackShowDismissReset(this),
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
        // cooldownSeconds 0 restores the flag on the next handler pass, and non-numeric text
        // throws here.
        new Handler().postDelayed(
                new AdxFallbackShowFailReset(this),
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
        // Clears adxInterstitial once showing starts, so no shown ad stays stored.
        parent.parent.launcher.adxInterstitial = null;
    }
}
