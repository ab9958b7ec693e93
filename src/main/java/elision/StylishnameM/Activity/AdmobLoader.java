package elision.StylishnameM.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Support.FrameCatalog;

/**
 * Load callback for a sticker request. onAdFailedToLoad still adds the sticker and closes both
 * dialogs. onAdLoaded closes the loading dialog and passes the ad the reward listener and the
 * content callback, which finish the job.
 */
class AdmobLoader extends RewardedInterstitialAdLoadCallback {
    final Frame_Edit_Activity activity;
    /**
     * A position in FrameCatalog.frameIds, not a resource id.
     */
    final int index;
    final LoadingDialog loadingDialog;

    AdmobLoader(Frame_Edit_Activity activity, LoadingDialog loadingDialog, int index) {
        super();
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.index = index;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.addImageSticker(FrameCatalog.frameIds.get(index));
        Frame_Edit_Activity.stickerDialog.dismiss();
        loadingDialog.dismiss();

    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedAd) {
        loadingDialog.dismiss();
        rewardedAd.show(activity, new AdmobRewardListener(this));
        rewardedAd.setFullScreenContentCallback(new AdmobContentCallback(this));
    }

}
