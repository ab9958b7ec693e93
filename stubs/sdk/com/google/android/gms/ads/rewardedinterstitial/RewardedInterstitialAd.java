// Stand-in for the Google Mobile Ads SDK (not served by any registry): rewarded interstitial under
// its public name, a thin wrapper of g0.a, which holds the load and show behaviour.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.r;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private final com.google.android.gms.ads.g0.a ad;

    private RewardedInterstitialAd(com.google.android.gms.ads.g0.a ad) {
        this.ad = ad;
    }

    public static void load(Context context, String unitId, AdRequest request,
                            final RewardedInterstitialAdLoadCallback loadCallback) {
        com.google.android.gms.ads.g0.a.a(context, unitId, request, new com.google.android.gms.ads.g0.b_2() {
            @Override
            public void a(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }

            @Override
            public void b(com.google.android.gms.ads.g0.a loaded) {
                loadCallback.onAdLoaded(new RewardedInterstitialAd(loaded));
            }
        });
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        ad.c(activity, new r() {
            @Override
            public void c(com.google.android.gms.ads.f0.a item) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        ad.b(callback);
    }
}
