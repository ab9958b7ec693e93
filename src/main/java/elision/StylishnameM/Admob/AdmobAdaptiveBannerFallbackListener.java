package elision.StylishnameM.Admob;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Second attempt of the admob-first banner chain. A failure here goes straight to a local banner
 * image, with no Facebook step.
 */
class AdmobAdaptiveBannerFallbackListener extends com.google.android.gms.ads.c_2 {
    final AdmobAdaptiveBannerListener listener;
    final AdView adView;

    AdmobAdaptiveBannerFallbackListener(AdmobAdaptiveBannerListener listener, AdView adView) {
        this.listener = listener;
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
        listener.helper.showLocalBanner(listener.group);
    }

    @Override
    public void n() {
        super.n();
    }

    @Override
    public void o() {
        super.o();
        try {
            // Until this runs, the group still holds whatever it had before the first attempt,
            // because neither banner view was added earlier.
            listener.group.removeAllViews();
            listener.group.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void t() {
        super.t();
    }
}
