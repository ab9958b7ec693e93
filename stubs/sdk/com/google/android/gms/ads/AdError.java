// Stand-in for the Google Mobile Ads SDK (not served by any registry): ad error under its public name.
package com.google.android.gms.ads;

public class AdError extends a {
    public AdError(String message) {
        super(message);
    }
}
