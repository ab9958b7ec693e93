package elision.StylishnameM.Admob;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener for the adx-first banner. Its o puts adView into the group. Its l retries with the
 * admob banner unit in a new view.
 */
class AdxAdaptiveBannerListener extends com.google.android.gms.ads.c_2 {
    final AdHelper helper;
    final ViewGroup group;
    final AdView adView;

    AdxAdaptiveBannerListener(AdHelper helper, ViewGroup group, AdView adView) {
        this.helper = helper;
        this.group = group;
        this.adView = adView;
    }

    @Override
    public void D() {
        super.D();
    }

    @Override
    public void k() {
        super.k();
    }

    @Override
    public void l(LoadAdError errorCode) {
        super.l(errorCode);
        String error = "Adaptive_Banner onAdFailedToLoad:=======>>>> " +
                errorCode.getMessage();
        try {
            AdView mAdView = new AdView(helper.context);
            // This has the same Activity requirement as AdHelper.getAdSize. A failure is caught
            // and ends the chain here without a local banner.
            mAdView.setAdSize(AdHelper.getAdSize(helper.context));
            mAdView.setAdUnitId(AdConfig.admobBannerUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdxAdaptiveBannerFallbackListener(this, mAdView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void n() {
        super.n();
    }

    @Override
    public void o() {
        super.o();
        try {
            // Clearing first keeps one child. Adding a view that already has a parent throws
            // IllegalStateException, which the catch absorbs.
            group.removeAllViews();
            group.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void t() {
        super.t();
    }
}
