// Stand-in for the Google Mobile Ads SDK (not served by any registry): native ad loader and its
// builder. A load answers later on the main looper: "No fill" to the ad listener unless
// StandIn.fill, else a native ad to the native listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.b_2;

public class e_2 {
    private final b_2.c_2 nativeListener;
    private final c_2 adListener;

    private e_2(b_2.c_2 nativeListener, c_2 adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fill) {
                    nativeListener.a(new b_2());
                } else {
                    adListener.l(StandIn.noFill());
                }
            }
        });
    }

    public static class a {
        private b_2.c_2 nativeListener;
        private c_2 adListener;

        public a(Context context, String unitId) {
        }

        public a c(b_2.c_2 nativeListener) {
            this.nativeListener = nativeListener;
            return this;
        }

        public a e(c_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public e_2 a() {
            return new e_2(nativeListener, adListener);
        }
    }
}
