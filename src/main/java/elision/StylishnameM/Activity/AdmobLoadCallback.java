package elision.StylishnameM.Activity;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Support.FrameCatalog;

import app.effects.sticker.StickerAdapter;

/**
 * Carries the activity, the loading dialog and the tapped position to the listener classes.
 * Built for Frame_Selected_Activity (activity, dialog) or for Name_Pic_Activity (namePicActivity,
 * loadingDialog); the constructor that built it picks the variant.
 *
 * Load callback for a sticker request made through the "admob" provider. The sticker at position
 * is added when the load fails, and also from either FullScreenAdCallback branch that adds it.
 * Position is looked up in FrameCatalog.frameIds at callback time, so switching categories in the
 * meantime changes which sticker is added.
 */
class AdmobLoadCallback extends RewardedInterstitialAdLoadCallback {
    final Frame_Selected_Activity activity;
    final LoadingDialog dialog;
    final Name_Pic_Activity namePicActivity;
    final LoadingDialog loadingDialog;
    final int position;

    AdmobLoadCallback(Frame_Selected_Activity act, LoadingDialog dlg, int pos)
    {
        activity = act; dialog = dlg; position = pos;
        namePicActivity = null; loadingDialog = null;
    }

    AdmobLoadCallback(Name_Pic_Activity activity, LoadingDialog loadingDialog, int position) {
        this.activity = null;
        this.dialog = null;
        this.namePicActivity = activity;
        this.loadingDialog = loadingDialog;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        if (namePicActivity != null) {
            namePicActivity.addSticker(FrameCatalog.frameIds.get(position).intValue());
            namePicActivity.stickerDialog.dismiss();
            loadingDialog.dismiss();
            return;
        }
        // This path adds the sticker at once, without showing anything.
        activity.addStickerFromResource(FrameCatalog.frameIds.get(position));
        activity.stickerDialog.dismiss();
        dialog.dismiss();
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd)
    {
        if (namePicActivity != null) {
            loadingDialog.dismiss();
            rewardedInterstitialAd.show(namePicActivity, new AdDismissListener(this));

            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
            return;
        }
        // Dismissed before the listeners are attached. Their later dismiss calls do nothing once
        // it is closed.
        dialog.dismiss();
        rewardedInterstitialAd.show(activity, new AdmobRewardListener(this));
        rewardedInterstitialAd.setFullScreenContentCallback(new AdmobContentCallback(this));
    }

    static class AdDismissListener implements OnUserEarnedRewardListener {
        final AdmobLoadCallback owner;

        AdDismissListener(AdmobLoadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void onUserEarnedReward(RewardItem item) {
            owner.loadingDialog.dismiss();
        }
    }

    static class FullScreenAdCallback extends FullScreenContentCallback {
        final AdmobLoadCallback owner;

        FullScreenAdCallback(AdmobLoadCallback owner) {
            this.owner = owner;
        }

        /**
         * Besides adding the sticker, this records the list position, not the drawable id, in the
         * Frame_Edit_Activity layer list chosen by currentLayer. Only values 1 to 5 record
         * anything.
         */
        @Override
        public void onAdDismissedFullScreenContent() {
            owner.namePicActivity.addSticker(FrameCatalog.frameIds.get(owner.position).intValue());
            owner.namePicActivity.stickerDialog.dismiss();
            Frame_Edit_Activity.recordStickerItem(owner.position);
            StickerAdapter.stickerLayout.setVisibility(View.GONE);
            owner.loadingDialog.dismiss();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            owner.namePicActivity.addSticker(FrameCatalog.frameIds.get(owner.position).intValue());
            owner.namePicActivity.stickerDialog.dismiss();
            owner.loadingDialog.dismiss();
        }

        @Override
        public void onAdShowedFullScreenContent() {
        }
    }
}
