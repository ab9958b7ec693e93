/*
 * Holds the admob retry view built by AdxAdaptiveBannerListener and reaches helper and group
 * through that listener. On success it places the retry view in the group. On failure it starts a
 * Facebook banner whose result goes to FacebookBannerListener, which falls back to
 * showLocalBanner.
 */
package elision.StylishnameM.Admob;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Second attempt of the adx-first banner chain. If its onAdFailedToLoad runs, the chain moves to a
 * Facebook banner of height 50 using AdConfig.facebookBannerId.
 */
class AdxAdaptiveBannerFallbackListener extends AdListener {
    final AdxAdaptiveBannerListener listener;
    /**
     * Fully qualified because AdView is imported as the Facebook class in this file.
     */
    final com.google.android.gms.ads.AdView adView;

    AdxAdaptiveBannerFallbackListener(AdxAdaptiveBannerListener listener, com.google.android.gms.ads.AdView adView) {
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
        // Unlike the other steps, this callback has no try/catch, so an exception from building or
        // adding the Facebook view is not caught here.
        AdView facebookAdView = new AdView(listener.helper.context, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        // Added before it loads and without clearing the group, so it sits after any children the
        // group still has. FacebookBannerListener later neither adds nor removes it.
        listener.group.addView(facebookAdView);
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(new FacebookBannerListener(this)).build());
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
