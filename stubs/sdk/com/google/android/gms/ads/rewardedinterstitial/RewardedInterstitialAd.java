// Stand-in for the Google Mobile Ads SDK (not served by any registry): rewarded interstitial ad.
// Loads answer later on the main looper, "No fill" unless StandIn.fill; showing gives the reward,
// then reports showed and dismissed to the callback set when that post runs.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String unitId, AdRequest request,
                            final RewardedInterstitialAdLoadCallback loadCallback) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fill) {
                    loadCallback.onAdLoaded(new RewardedInterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(StandIn.noFill());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                // The reward is given at once, before showed, with nothing on screen; the SDK
                // grants it only after the user has watched the ad.
                rewardListener.onUserEarnedReward(new RewardItem());
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
