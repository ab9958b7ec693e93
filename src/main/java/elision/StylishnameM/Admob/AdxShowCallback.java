package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.l;

/**
 * Handles display and failure of the ADX-first ad. Both paths close the dialog and start the
 * intent.
 */
class AdxShowCallback extends l {
    final AdxLoadCallback adxLoadCallback;

    AdxShowCallback(AdxLoadCallback adxLoadCallback) {
        this.adxLoadCallback = adxLoadCallback;
    }

    @Override
    public void a() {
        super.a();
        // Dismissed before finish() so the dialog is not left on a finishing activity.
        if (adxLoadCallback.dialog != null && adxLoadCallback.dialog.isShowing())
            adxLoadCallback.dialog.dismiss();
        if (adxLoadCallback.finishActivity) {
            adxLoadCallback.adManager.activity.startActivity(adxLoadCallback.intent);
            adxLoadCallback.adManager.activity.finish();
        } else {
            adxLoadCallback.adManager.activity.startActivity(adxLoadCallback.intent);
        }
        // Cooldown of interstitialInterval seconds; for example, 20 gives 20,000 ms.
        AdConfig.canShowInterstitial = false;
        new Handler().postDelayed(new AdxDismissResetTask(this), Long.parseLong(String.valueOf(AdConfig.interstitialInterval)) * 1000);
    }

    @Override
    public void b(com.google.android.gms.ads.a adError) {
        super.b(adError);
        String error = "onAdFailedToShowFullScreenContent: " + adError.c();
        // This path starts the intent but leaves canShowInterstitial unchanged.
        adxLoadCallback.adManager.admobInterstitial = null;
        if (adxLoadCallback.dialog != null && adxLoadCallback.dialog.isShowing())
            adxLoadCallback.dialog.dismiss();
        if (adxLoadCallback.finishActivity) {
            adxLoadCallback.adManager.activity.startActivity(adxLoadCallback.intent);
            adxLoadCallback.adManager.activity.finish();
        } else {
            adxLoadCallback.adManager.activity.startActivity(adxLoadCallback.intent);
        }
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
        adxLoadCallback.adManager.admobInterstitial = null;
    }
}
