package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.l;

/**
 * Handles both display and failure the same way: close the dialog, start the intent, then start
 * the cooldown.
 */
class AdmobShowCallback extends l {
    final AdmobLoadCallback loadCallback;

    AdmobShowCallback(AdmobLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a() {
        super.a();
        // Dismissed before finish() so the dialog is not left on a finishing activity.
        if (loadCallback.dialog != null && loadCallback.dialog.isShowing())
            loadCallback.dialog.dismiss();
        if (loadCallback.finishActivity) {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
            loadCallback.adManager.activity.finish();
        } else {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
        }
        // Cooldown: an interstitialInterval of 30 reopens the flag after 30 × 1000 = 30,000 ms.
        // The value must print as a whole number, or parseLong throws.
        AdConfig.canShowInterstitial = false;
        // new Handler() binds to the calling thread's Looper, so that thread must have one.
        new Handler().postDelayed(new DismissedResetTask(this), Long.parseLong(String.valueOf(AdConfig.interstitialInterval)) * 1000);
    }

    @Override
    public void b(com.google.android.gms.ads.a adError) {
        super.b(adError);
        String error = "onAdFailedToShowFullScreenContent: " + adError.c();
        loadCallback.adManager.admobInterstitial = null;
        if (loadCallback.dialog != null && loadCallback.dialog.isShowing())
            loadCallback.dialog.dismiss();
        if (loadCallback.finishActivity) {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
            loadCallback.adManager.activity.finish();
        } else {
            loadCallback.adManager.activity.startActivity(loadCallback.intent);
        }
        AdConfig.canShowInterstitial = false;
        new Handler().postDelayed(new FailedShowResetTask(this), Long.parseLong(String.valueOf(AdConfig.interstitialInterval)) * 1000);
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
        loadCallback.adManager.admobInterstitial = null;
    }
}
