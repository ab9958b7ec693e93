package elision.StylishnameM.Admob;

import com.google.android.gms.ads.LoadAdError;


/**
 * Second attempt on the admob path, using adxInterstitialId. On error the intent starts at once, with no
 * further retry.
 */
class AdxFallbackLoadCallback extends com.google.android.gms.ads.c0.b_2 {
    final AdmobLoadCallback parent;

    AdxFallbackLoadCallback(AdmobLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(LoadAdError adError) {
        String msg = "onAdFailedToLoad: " + adError.getMessage();
        parent.launcher.adxInterstitial = null;

        if (parent.shouldFinish) {
            parent.launcher.activity.startActivity(parent.intent);
            parent.launcher.activity.finish();
        } else {
            parent.launcher.activity.startActivity(parent.intent);
        }
    }

    /**
     * Stores the ad in adxInterstitial, passes the activity to its d(), then attaches
     * AdxFallbackShowCallback.
     */
    @Override
    public void b(com.google.android.gms.ads.c0.a ad) {
        parent.launcher.adxInterstitial = ad;
        if (parent.launcher.adxInterstitial != null) {
            parent.launcher.adxInterstitial.d(parent.launcher.activity);
        }

        parent.launcher.adxInterstitial.b(new AdxFallbackShowCallback(this));
    }
}
