// Stand-in for the Google Mobile Ads SDK (not served by any registry): rewarded interstitial
// load callback.
package com.google.android.gms.ads.g0;

import com.google.android.gms.ads.LoadAdError;

public class b_2 {
    public void a(LoadAdError error) {
    }

    public void b(a ad) {
    }
}
