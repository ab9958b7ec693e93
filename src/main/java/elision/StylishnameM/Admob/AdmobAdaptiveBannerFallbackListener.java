/*
 * Second and last step of the admob-first banner chain. It listens on the adx retry view that
 * AdmobAdaptiveBannerListener built. On success it puts that view in the shared group; on failure
 * it hands the group to showLocalBanner. It reaches the helper and group through the first
 * listener and keeps no state beyond the view.
 */
package elision.StylishnameM.Admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

class AdmobAdaptiveBannerFallbackListener extends AdListener {
    final AdmobAdaptiveBannerListener listener;
    final AdView adView;

    AdmobAdaptiveBannerFallbackListener(AdmobAdaptiveBannerListener listener, AdView adView) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // No further network is tried here, unlike the adx-first chain, which goes on to a
        // Facebook banner.
        listener.helper.showLocalBanner(listener.group);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        try {
            listener.group.removeAllViews();
            listener.group.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
