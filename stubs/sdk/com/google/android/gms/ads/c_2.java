// Stand-in for the Google Mobile Ads SDK (not served by any registry): ad listener of banners and
// native loaders. l() failed to load, o() loaded.
package com.google.android.gms.ads;

public class c_2 {
    public void D() {
    }

    public void k() {
    }

    public void l(LoadAdError error) {
    }

    public void n() {
    }

    public void o() {
    }

    public void t() {
    }
}
