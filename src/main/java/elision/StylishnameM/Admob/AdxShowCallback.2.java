package elision.StylishnameM.Admob;

import android.os.Handler;

import com.google.android.gms.ads.l;

/**
 * a() starts the intent and then blocks ads for delaySeconds.
 */
class AdxShowCallback extends l {
    final AdxLoadCallback parent;

    AdxShowCallback(AdxLoadCallback parent) {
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
        // For example, delaySeconds 20 gives 20000 ms.
        new Handler().postDelayed(new AdxShowRestoreFlag(this),
                Long.parseLong(String.valueOf(AdConfig.delaySeconds)) * 1000L);
    }

    @Override
    public void b(com.google.android.gms.ads.a adError) {
        super.b(adError);
        String msg = "onAdFailedToShowFullScreenContent: " + adError.c();
        parent.launcher.admobInterstitial = null;
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
        parent.launcher.admobInterstitial = null;
    }
}
