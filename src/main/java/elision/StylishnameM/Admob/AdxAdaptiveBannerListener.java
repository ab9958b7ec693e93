/*
 * First step of the adx-first banner chain, created by AdHelper.loadAdxBanner. Its fields are read
 * by AdxAdaptiveBannerFallbackListener and, through that listener, by FacebookBannerListener, so
 * helper and group stay the same across all three attempts.
 */
package elision.StylishnameM.Admob;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener for the adx-first banner. Its onAdLoaded puts adView into the group. Its
 * onAdFailedToLoad retries with the admob banner unit in a new view.
 */
class AdxAdaptiveBannerListener extends AdListener {
    final AdHelper helper;
    final ViewGroup group;
    final AdView adView;

    AdxAdaptiveBannerListener(AdHelper helper, ViewGroup group, AdView adView) {
        this.helper = helper;
        this.group = group;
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
        try {
            // A new AdView is built for the retry and sized the same way; the failed adView is
            // left out of the group.
            AdView retryAdView = new AdView(helper.context);
            retryAdView.setAdSize(AdHelper.getAdSize(helper.context));
            // The retry uses the admob unit, so this chain tries the same two Google units as the
            // admob-first chain, in reverse order.
            retryAdView.setAdUnitId(AdConfig.admobBannerUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            retryAdView.loadAd(adRequest);
            // Passing this listener lets the later listeners reach helper and group through it.
            retryAdView.setAdListener(new AdxAdaptiveBannerFallbackListener(this, retryAdView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        try {
            // Clearing first makes the banner replace the group's earlier content.
            group.removeAllViews();
            group.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
