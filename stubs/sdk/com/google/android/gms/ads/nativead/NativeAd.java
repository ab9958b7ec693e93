// Stand-in for the Google Mobile Ads SDK (not served by any registry): native ad with placeholder
// text, and its loaded listener.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /**
     * These are fixed texts here; the SDK returns the loaded ad's own headline and body.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
