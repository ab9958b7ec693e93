/*
 * Its fields anchor the rest of the adx-first native chain: AdxNativeFallbackListener and
 * FacebookNativeListener both read helper and group back through this listener.
 */
package elision.StylishnameM.Admob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import elision.photocollagedeveloper.StylishNM2017.R;

/**
 * Listener for the adx native request from AdHelper. When its onAdFailedToLoad runs, it retries
 * once with the admob native unit in a freshly inflated template that replaces the group's
 * content.
 */
class AdxNativeListener extends AdListener {
    final AdHelper helper;
    final ViewGroup group;

    AdxNativeListener(AdHelper helper, ViewGroup group) {
        this.helper = helper;
        this.group = group;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        try {
            // Inflated against group for layout params and attached by the explicit addView below,
            // after removeAllViews drops the first attempt's template.
            final View nativeLayout= LayoutInflater.from(helper.context).inflate(R.layout.am_activity_native_ads_temp,group, false);
            final TemplateView templateViewLarge=nativeLayout.findViewById(R.id.my_template_large);
            final TemplateView templateViewSmall=nativeLayout.findViewById(R.id.my_template_small);
            // Both templates start hidden, so the group shows nothing until an ad arrives. Only
            // the large template is ever made visible.
            templateViewSmall.setVisibility(View.GONE);
            templateViewLarge.setVisibility(View.GONE);
            group.removeAllViews();
            group.addView(nativeLayout);
            // The retry uses the admob unit. NativeAd here is the Google class, unlike the
            // Facebook one used later in the chain.
            AdLoader.Builder builder=new AdLoader.Builder(helper.context, AdConfig.admobNativeUnitId);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeAdStyle styles = new NativeAdStyle.Builder().build();
                    templateViewLarge.setVisibility(View.VISIBLE);
                    templateViewLarge.setStyles(styles);
                    templateViewLarge.setNativeAd(nativeAd);
                }
            });
            // The fallback receives the large template so it can hide it before the Facebook
            // attempt.
            builder.withAdListener(new AdxNativeFallbackListener(this,templateViewLarge));
            AdLoader adLoader=builder.build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        } catch (Exception e) {
            // An exception here only prints; the chain then stops with no Facebook or local
            // fallback.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
