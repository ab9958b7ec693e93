package elision.StylishnameM.Activity;

import com.google.android.gms.ads.f0.a;
import com.google.android.gms.ads.r;

/**
 * Only closes the loading dialog; AdxContentCallback adds the sticker.
 */
class AdxRewardListener implements r
{
    final AdxLoadCallback owner;
    AdxRewardListener(AdxLoadCallback o) { owner = o; }

    @Override
    public void c(a reward)
    {
        owner.dialog.dismiss();
    }
}
