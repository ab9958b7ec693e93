package elision.StylishnameM.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Dismisses the loader's dialog. Repeated dismiss calls have no effect.
 * For a AdmobLoadCallback it only closes the loading dialog; AdmobContentCallback adds the sticker.
 */
class AdmobRewardListener implements OnUserEarnedRewardListener {
    final AdmobLoader loader;
    final AdmobLoadCallback owner;

    AdmobRewardListener(AdmobLoader admobloader) {
        loader = admobloader;
        owner = null;
    }

    AdmobRewardListener(AdmobLoadCallback loadCallback) { owner = loadCallback; loader = null; }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (owner != null) {
            owner.dialog.dismiss();
            return;
        }
        loader.loadingDialog.dismiss();
    }
}
