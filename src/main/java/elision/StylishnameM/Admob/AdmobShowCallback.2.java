package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.l;

/**
 * Both a() and b() start the intent, then keep adReady false for delaySeconds, so launches within
 * that window go straight through.
 */
class AdmobShowCallback extends l {
    final AdmobLoadCallback parent;

    AdmobShowCallback(AdmobLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        super.a();
        if (parent.shouldFinish) {
            parent.launcher.activity.startActivity(parent.intent);
            parent.launcher.activity.finish();
        } else {
            parent.launcher.activity.startActivity(parent.intent);
        }
        AdConfig.adReady = false;
        // delaySeconds must print as a whole number, or parseLong throws. For example, 30 becomes
        // 30000 ms.
        new Handler().postDelayed(
                new AdmobShowDelayReset(this),
                Long.parseLong(String.valueOf(AdConfig.delaySeconds)) * 1000
        );
    }

    @Override
    public void b(com.google.android.gms.ads.a adError) {
        super.b(adError);
        String msg = "onAdFailedToShowFullScreenContent: " + adError.c();
        parent.launcher.admobInterstitial = null;

        if (parent.shouldFinish) {
            parent.launcher.activity.startActivity(parent.intent);
            parent.launcher.activity.finish();
        } else {
            parent.launcher.activity.startActivity(parent.intent);
        }
        AdConfig.adReady = false;
        new Handler().postDelayed(
                new AdmobShowRestoreFlag(this),
                Long.parseLong(String.valueOf(AdConfig.delaySeconds)) * 1000
        );
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        // Drops the stored ad so it is not reused.
        super.d();
        parent.launcher.admobInterstitial = null;
    }
}
