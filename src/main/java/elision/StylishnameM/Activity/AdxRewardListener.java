package elision.StylishnameM.Activity;

import com.google.android.gms.ads.f0.a;
import com.google.android.gms.ads.r;

/**
 * Dismisses the loader's dialog. Repeated dismiss calls have no effect.
 */
class AdxRewardListener implements r {
    final AdxLoader loader;

    AdxRewardListener(AdxLoader adxloader) {
        loader = adxloader;
    }

    @Override
    public void c(a rewardItem) {
        loader.loadingDialog.dismiss();
    }
}
