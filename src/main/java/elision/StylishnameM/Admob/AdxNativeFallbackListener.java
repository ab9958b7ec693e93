/*
 * Last Google step of the adx-first native chain, listening on the admob retry loader from
 * AdxNativeListener. Its onAdLoaded adds nothing, since the loader's native callback shows the
 * large template. On failure it hides that template and starts a Facebook native ad. It then hands
 * itself and the ad to FacebookNativeListener, which renders the ad or falls back to showLocalAd.
 */
package elision.StylishnameM.Admob;

import android.view.View;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdxNativeFallbackListener extends AdListener {
    final AdxNativeListener listener;
    final TemplateView templateView;

    AdxNativeFallbackListener(AdxNativeListener listener, TemplateView templateView) {
        this.listener = listener;
        this.templateView = templateView;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        templateView.setVisibility(View.GONE);
        // NativeAd in this file is the Facebook class; the listener keeps the same object so it
        // can render it.
        NativeAd facebookNativeAd = new NativeAd(listener.helper.context, AdConfig.facebookNativeId);
        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeListener(this,facebookNativeAd)).build());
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
