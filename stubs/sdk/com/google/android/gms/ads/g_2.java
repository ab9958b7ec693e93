// Stand-in for the Google Mobile Ads SDK (not served by any registry): banner ad size.
package com.google.android.gms.ads;

import android.content.Context;

public class g_2 {
    public static g_2 a(Context context, int widthDp) {
        return new g_2();
    }
}
