/*
 * Holds a strong reference to one ImageGrid_Activity and calls it on every broadcast without
 * reading the Intent, so any offline check happens inside showNetworkSettings.
 */
package elision.StylishnameM.Support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import elision.StylishnameM.Activity.ImageGrid_Activity;

/**
 * Hands every connectivity change to the image grid, which shows the no-internet dialog when
 * offline.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private final ImageGrid_Activity activity;

    public NetworkReceiver(ImageGrid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.showNetworkSettings();
    }
}
