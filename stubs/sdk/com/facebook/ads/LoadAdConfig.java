// Stand-in for the Facebook Audience Network SDK (not served by any registry): the load config of every ad
// type here (builder and config in one). A load always answers "no fill" (code 1001) to the
// listener, later on the main looper, as the network does when it has no ad to serve.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig {
    private final Ad ad;
    private AdListener listener;

    LoadAdConfig(Ad ad) {
        this.ad = ad;
    }

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, new AdError(1001));
            }
        });
    }
}
