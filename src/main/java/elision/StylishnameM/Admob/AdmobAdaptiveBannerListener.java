/*
 * First listener of the admob-first banner chain, created by AdHelper.loadAdmobBanner. It holds
 * the helper, the target group and the view to insert. The fallback listener it creates reads
 * helper and group back from it, so all attempts write into the same group.
 */
package elision.StylishnameM.Admob;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener for the admob-first banner. Its onAdLoaded puts adView into the group, replacing any
 * children. Its onAdFailedToLoad starts a second attempt with the adx banner unit in a new view.
 */
class AdmobAdaptiveBannerListener extends AdListener {
    final AdHelper helper;
    final ViewGroup group;
    final AdView adView;

    AdmobAdaptiveBannerListener(AdHelper helper, ViewGroup group, AdView adView) {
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
            // The retry uses a new AdView with the same adaptive size; the failed adView is never
            // added to the group.
            AdView retryAdView = new AdView(helper.context);
            retryAdView.setAdSize(AdHelper.getAdSize(helper.context));
            retryAdView.setAdUnitId(AdConfig.adxBannerUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            retryAdView.loadAd(adRequest);
            // Passing this listener lets the fallback reach helper and group later without copies
            // of its own.
            retryAdView.setAdListener(new AdmobAdaptiveBannerFallbackListener(this, retryAdView));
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
            // Clearing first makes the banner replace whatever the group held before. The catch
            // covers addView throwing, for instance when the view already has a parent.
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
