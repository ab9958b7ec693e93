// Stand-in for the Google Mobile Ads SDK (not served by any registry): full-screen content
// callback. a() dismissed, b() failed to show, c() impression, d() showed.
package com.google.android.gms.ads;

public class l {
    public void a() {
    }

    public void b(AdError error) {
    }

    public void c() {
    }

    public void d() {
    }
}
