// Stand-in for the Google Mobile Ads SDK (not served by any registry): banner ad size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * Ignores the width and returns a size with no dimensions, unlike the SDK, which works out a
     * banner size from widthDp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
