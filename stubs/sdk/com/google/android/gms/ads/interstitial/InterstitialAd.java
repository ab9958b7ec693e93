// Stand-in for the Google Mobile Ads SDK (not served by any registry): interstitial ad. Loads
// answer later on the main looper, "No fill" unless StandIn.fill; showing reports showed, then
// dismissed (or, with StandIn.showFails, a failure to show) to the callback set when that post runs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String unitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fill) {
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(StandIn.noFill());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.showFails) {
                    callback.onAdFailedToShowFullScreenContent(new AdError("Ad failed to show"));
                    return;
                }
                // Reports showed and then dismissed at once, with nothing on screen and no
                // onAdImpression; the SDK reports dismissed only when the user closes the ad.
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
