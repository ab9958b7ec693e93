package elision.StylishnameM.Activity;

import com.google.android.gms.ads.g0.a;
import com.google.android.gms.ads.g0.b_2;
import com.google.android.gms.ads.m;

import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Support.FrameCatalog;

/**
 * Carries the activity, the loading dialog and the tapped position to the listener classes.
 */
class AdmobLoadCallback extends b_2{
    final Frame_Selected_Activity activity;
    final LoadingDialog dialog;
    final int position;

    AdmobLoadCallback(Frame_Selected_Activity act, LoadingDialog dlg, int pos)
    {
        activity = act; dialog = dlg; position = pos;
    }

    @Override
    public void a(m loadAdError)
    {
        // This path adds the sticker at once, without showing anything.
        activity.addStickerFromResource(FrameCatalog.frameIds.get(position));
        activity.stickerDialog.dismiss();
        dialog.dismiss();
    }

    @Override
    public void b(a rewardedInterstitialAd)
    {
        // Dismissed before the listeners are attached. Their later dismiss calls do nothing once
        // it is closed.
        dialog.dismiss();
        rewardedInterstitialAd.c(activity, new AdmobRewardListener(this));
        rewardedInterstitialAd.b(new AdmobContentCallback(this));
    }
}
