// Stand-in for the Google Mobile Ads SDK (not served by any registry): rewarded interstitial ad.
// Loads answer later on the main looper, "No fill" unless StandIn.fill; showing gives the reward,
// then reports showed and dismissed to the callback set when that post runs.
package com.google.android.gms.ads.g0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.r;

public class a {
    private l callback;

    public static void a(Context context, String unitId, AdRequest request, final b_2 loadCallback) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fill) {
                    loadCallback.b(new a());
                } else {
                    loadCallback.a(StandIn.noFill());
                }
            }
        });
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void c(Activity activity, final r rewardListener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                rewardListener.c(new com.google.android.gms.ads.f0.a());
                callback.d();
                callback.a();
            }
        });
    }
}
