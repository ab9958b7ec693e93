// Stand-in for the Google Mobile Ads SDK (not served by any registry): load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
