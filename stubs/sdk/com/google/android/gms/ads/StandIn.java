// Stand-in for the Google Mobile Ads SDK (not served by any registry): the switch that decides
// whether loads fill, and the post that delivers every answer later on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class StandIn {
    /** Off by default: every load answers "No fill". Only a test sets this to true. */
    public static boolean fill = false;
    /** Off by default: a loaded interstitial shows. Only a test sets this to true; then it fails to. */
    public static boolean showFails = false;

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static LoadAdError noFill() {
        return new LoadAdError("No fill");
    }
}
