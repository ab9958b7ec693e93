// Stand-in for the Google Mobile Ads SDK (not served by any registry): ad request under its
// public name, the same request as f_2.
package com.google.android.gms.ads;

public class AdRequest extends f_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
