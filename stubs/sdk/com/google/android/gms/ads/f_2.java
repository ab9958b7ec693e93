// Stand-in for the Google Mobile Ads SDK (not served by any registry): ad request and its builder.
package com.google.android.gms.ads;

public class f_2 {
    public static class a {
        public f_2 c() {
            return new f_2();
        }
    }
}
