package elision.StylishnameM.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Dismisses the loader's dialog. Repeated dismiss calls have no effect.
 * For an AdxLoadCallback it only closes the loading dialog; AdxContentCallback adds the sticker.
 */
class AdxRewardListener implements OnUserEarnedRewardListener {
    final AdxLoader loader;
    final AdxLoadCallback owner;

    AdxRewardListener(AdxLoader adxloader) {
        loader = adxloader;
        owner = null;
    }

    AdxRewardListener(AdxLoadCallback loadCallback) { owner = loadCallback; loader = null; }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (owner != null) {
            owner.dialog.dismiss();
            return;
        }
        loader.loadingDialog.dismiss();
    }
}
