// Stand-in for the Google Mobile Ads SDK (not served by any registry): load error under its public name.
package com.google.android.gms.ads;

public class LoadAdError extends m {
    public LoadAdError(String message) {
        super(message);
    }
}
