/*
 * Second step of the admob-first native chain, listening on the adx retry loader that
 * AdmobNativeListener started. Its onAdLoaded adds nothing, since the loader's native callback
 * shows the large template. On failure it hides that template and calls showLocalAd. If
 * bannerTheme matches neither name, the hidden template stays and the group shows nothing.
 */
package elision.StylishnameM.Admob;

import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdmobNativeFallbackListener extends AdListener {
    final AdmobNativeListener listener;
    final TemplateView templateView;

    AdmobNativeFallbackListener(AdmobNativeListener listener, TemplateView templateView) {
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
        listener.helper.showLocalAd(listener.group);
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
