package elision.StylishnameM.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.g0.a;
import com.google.android.gms.ads.g0.b_2;

import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Support.FrameCatalog;

/**
 * Load callback for a sticker request. a(m) still adds the sticker and closes both dialogs. b(a)
 * closes the loading dialog and passes the ad the reward listener and the content callback, which
 * finish the job.
 */
class AdxLoader extends b_2 {
    final Frame_Edit_Activity activity;
    /**
     * A position in FrameCatalog.frameIds, not a resource id.
     */
    final int index;
    final LoadingDialog loadingDialog;

    AdxLoader(Frame_Edit_Activity activity, LoadingDialog loadingDialog, int frameId) {
        super();
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.index = frameId;
    }

    @Override
    public void a(LoadAdError LoadAdError) {
        activity.addImageSticker(FrameCatalog.frameIds.get(index));
        Frame_Edit_Activity.stickerDialog.dismiss();
        loadingDialog.dismiss();

    }

    @Override
    public void b(a rewardedAd) {
        loadingDialog.dismiss();
        rewardedAd.c(activity, new AdxRewardListener(this));
        rewardedAd.b(new AdxContentCallback(this));
    }

}
