/*
 * Final network step of the adx-first native chain. When the Facebook native ad loads, it is
 * rendered with the SDK's 300-height template and becomes the group's only child. On error, the
 * Google template is hidden and showLocalAd fills the group.
 */
package elision.StylishnameM.Admob;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class FacebookNativeListener implements NativeAdListener {
    final AdxNativeFallbackListener fallbackListener;
    final NativeAd nativeAd;

    FacebookNativeListener(AdxNativeFallbackListener fallbackListener, NativeAd nativeAd) {
        this.fallbackListener = fallbackListener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        fallbackListener.templateView.setVisibility(View.GONE);
        fallbackListener.listener.helper.showLocalAd(fallbackListener.listener.group);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the stored nativeAd, the same object whose load triggered this callback.
        View view = NativeAdView.render(fallbackListener.listener.helper.context, nativeAd, NativeAdView.Type.HEIGHT_300);
        fallbackListener.listener.group.removeAllViews();
        fallbackListener.listener.group.addView(view);
        // This is the only step in these chains that sets the group's own visibility; the others
        // change only child views.
        fallbackListener.listener.group.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
