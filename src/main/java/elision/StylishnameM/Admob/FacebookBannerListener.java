/*
 * Ends the adx-first banner chain: on a Facebook load error it asks the helper to show the local
 * promo banner in the same group. Its onAdLoaded does nothing, because the Facebook view was added
 * to the group before loading.
 */
package elision.StylishnameM.Admob;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final AdxAdaptiveBannerFallbackListener fallbackListener;

    FacebookBannerListener(AdxAdaptiveBannerFallbackListener fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // showLocalBanner clears the group when the theme matches, which also removes the failed
        // Facebook view.
        fallbackListener.listener.helper.showLocalBanner(fallbackListener.listener.group);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
