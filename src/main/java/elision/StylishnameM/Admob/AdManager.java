/*
 * Starts an activity intent behind an optional interstitial ad. launchWithAds picks a chain by
 * AdConfig.adNetwork. Each chain checks the network, the adEnabled switch and the shared
 * canShowInterstitial cooldown flag, then shows a loading dialog and passes the intent, the finish
 * choice and the request to a load callback. From there the callbacks drive the flow: they close
 * the dialog, start the intent and, after most shown ads, clear canShowInterstitial until a
 * delayed task sets it back. When any check fails, the intent starts at once with no dialog.
 */
package elision.StylishnameM.Admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManager {
    /**
     * Host activity: ads are loaded and shown on it, and every launch calls startActivity on it,
     * plus finish when asked.
     */
    Activity activity;
    /**
     * admobInterstitial holds the first-try ad of either chain, and fallbackInterstitial holds the
     * second try. Each is set to null after a failure and in the show callback's
     * onAdShowedFullScreenContent.
     */
    InterstitialAd admobInterstitial, fallbackInterstitial;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * An ad is tried only if there is a network, adEnabled equals "on" in any case, and
     * canShowInterstitial is true. Otherwise the intent is started at once.
     */
    private void showAdmobAndLaunch(Intent intent, boolean finishActivity) {
        if (isNetworkConnected()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.canShowInterstitial) {

                    // The same request object goes to the callback, so a failed load can retry the
                    // other unit with it.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    final LoadingDialog loadingDialog = new LoadingDialog(activity, "Showing Ad...");
                    // The back key cannot close the dialog; only the load, show or Facebook
                    // callbacks dismiss it.
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    InterstitialAd.load(activity, AdConfig.admobInterstitialId, adRequest, new AdmobLoadCallback(this, loadingDialog, finishActivity, intent, adRequest));

                } else {
                    // Cooldown is running, so the intent starts with no dialog or ad.
                    if (finishActivity) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }

            } else {
                if (finishActivity) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }

            }


        } else {
            if (finishActivity) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Same flow as showAdmobAndLaunch, except the first try uses adxInterstitialId with
     * AdxLoadCallback. Its second try is the AdMob unit and its third a Facebook interstitial.
     */
    private void showAdxAndLaunch(Intent intent, boolean finishActivity) {
        if (isNetworkConnected()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.canShowInterstitial) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    final LoadingDialog loadingDialog = new LoadingDialog(activity, "Showing Ad...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    InterstitialAd.load(activity, AdConfig.adxInterstitialId, adRequest, new AdxLoadCallback(this, loadingDialog, finishActivity, intent, adRequest));

                } else {
                    if (finishActivity) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }

            } else {
                if (finishActivity) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }

            }


        } else {
            if (finishActivity) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * True only when an active network exists and reports connected; a network that is present but
     * still connecting counts as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * adNetwork is matched without regard to case, so "AdMob" or "ADX" work. Any other value, such
     * as "none", skips ads entirely. adNetwork must be non-null, or equalsIgnoreCase throws.
     */
    public void launchWithAds(Intent intent, boolean finishActivity) {
        if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
            showAdmobAndLaunch(intent, finishActivity);
        } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
            showAdxAndLaunch(intent, finishActivity);
        } else {
            if (finishActivity) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }
}
