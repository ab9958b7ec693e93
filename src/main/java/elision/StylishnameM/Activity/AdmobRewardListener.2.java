package elision.StylishnameM.Activity;

import com.google.android.gms.ads.f0.a;
import com.google.android.gms.ads.r;

/**
 * Only closes the loading dialog; AdmobContentCallback adds the sticker.
 */
class AdmobRewardListener implements r
{
    final AdmobLoadCallback owner;
    AdmobRewardListener(AdmobLoadCallback o) { owner = o; }

    @Override
    public void c(a reward)
    {
        owner.dialog.dismiss();
    }
}
