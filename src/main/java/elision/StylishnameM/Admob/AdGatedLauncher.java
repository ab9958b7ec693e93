package elision.StylishnameM.Admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Starts the given intent, optionally after an ad flow chosen by AdConfig.adNetwork. Every path ends
 * in startActivity, either right away or from a later callback.
 */
public class AdGatedLauncher {

    Activity activity;
    InterstitialAd admobInterstitial;
    InterstitialAd adxInterstitial;

    public AdGatedLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the intent directly when offline, when adEnabled is not "on" (case ignored), or while
     * adReady is false. Otherwise AdmobLoadCallback and the callbacks after it start it.
     */
    private void launchAdmobAd(final Intent intent, final boolean shouldFinish) {
        if (this.isNetworkConnected()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.adReady) {
                    // This request object is handed to the callback so the retry with adxInterstitialId reuses
                    // it.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(
                            activity,
                            AdConfig.admobInterstitialId,
                            adRequest,
                            new AdmobLoadCallback(this, shouldFinish, intent, adRequest)
                    );
                } else if (shouldFinish) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            } else if (shouldFinish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        } else if (shouldFinish) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Same gates as launchAdmobAd, but the first request uses adxInterstitialId and AdxLoadCallback.
     */
    private void launchAdxAd(final Intent intent, final boolean shouldFinish) {
        if (this.isNetworkConnected()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.adReady) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(
                            activity,
                            AdConfig.adxInterstitialId,
                            adRequest,
                            new AdxLoadCallback(this, shouldFinish, intent, adRequest)
                    );
                } else if (shouldFinish) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            } else if (shouldFinish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        } else if (shouldFinish) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * A null active network counts as offline, so the intent launches without ads.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * AdConfig.adNetwork must not be null. Any value other than "admob" or "adx", compared ignoring
     * case, skips ads. With shouldFinish true, the current activity is finished after the start.
     */
    public void launch(final Intent intent, final boolean shouldFinish) {
        if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
            launchAdmobAd(intent, shouldFinish);
        } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
            launchAdxAd(intent, shouldFinish);
        } else {
            if (shouldFinish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }
}
