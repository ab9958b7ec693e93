// Stand-in for the Google Mobile Ads SDK (not served by any registry): reward listener.
package com.google.android.gms.ads;

public interface r {
    void c(com.google.android.gms.ads.f0.a item);
}
