/*
 * Fills a caller's ViewGroup with a banner or native ad. The first ad unit is chosen by
 * AdConfig.adNetwork ("admob" or "adx", case ignored), and nothing happens unless
 * AdConfig.adEnabled is "on". Each load method starts one request and passes the group to a
 * listener. That listener retries once with the other network's unit, and the chain then ends in a
 * Facebook request, in showLocalBanner or in showLocalAd, which put a random promo image in the
 * group. Listeners reach back through this instance for the context and for those two methods. The
 * context must be an Activity, because getAdSize casts it.
 */
package elision.StylishnameM.Admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import elision.photocollagedeveloper.StylishNM2017.R;

import java.util.Random;

public class AdHelper {
    /**
     * Read by every listener to build retry views and loaders. Because getAdSize casts it to
     * Activity, an application context makes each banner load throw, and the surrounding catch
     * only prints the error.
     */
    public Context context;
    public AdHelper(Context context) {
        this.context = context;
    }
    /**
     * Any adNetwork value other than the two names leaves vg untouched and shows no local promo
     * either.
     */
    public void showBanner(ViewGroup viewGroup){
        if(AdConfig.adNetwork.equalsIgnoreCase("admob")){
            loadAdmobBanner(viewGroup);
        }else if(AdConfig.adNetwork.equalsIgnoreCase("adx")){
            loadAdxBanner(viewGroup);
        }
    }
    /**
     * Uses the same network choice as showBanner, but the load methods clear vg and add the native
     * template at once, before any ad arrives.
     */
    public void showNative(ViewGroup viewGroup){
        if(AdConfig.adNetwork.equalsIgnoreCase("admob")){
            loadAdmobNative(viewGroup);
        }else if(AdConfig.adNetwork.equalsIgnoreCase("adx")){
            loadAdxNative(viewGroup);
        }
    }
    /**
     * The banner is not added to vg here. AdmobAdaptiveBannerListener inserts it when its
     * onAdLoaded runs, so vg keeps its old content until then. If the first attempt fails, that
     * listener retries with the adx unit.
     */
    private void loadAdmobBanner(final ViewGroup vg){
        // Checked on every call, so a change to AdConfig.adEnabled applies to the next request.
        // Any value other than "on" makes this method a no-op with no local fallback.
        if(AdConfig.adEnabled.equalsIgnoreCase("on")){
            try {
                AdView adView = new AdView(context);
                // Throws ClassCastException if context is not an Activity; the catch below then
                // leaves vg unchanged.
                adView.setAdSize(getAdSize(context));
                adView.setAdUnitId(AdConfig.admobBannerUnitId);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // The listener gets this exact view so it can insert it on success; its retry
                // builds a separate AdView.
                adView.setAdListener(new AdmobAdaptiveBannerListener(AdHelper.this,vg,adView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void loadAdmobNative(final ViewGroup vg){
        if(AdConfig.adEnabled.equalsIgnoreCase("on")){
            try {
                // Inflated against vg so the root gets vg's kind of layout params, but not
                // attached until the explicit addView below.
                View nativeLayout=LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp,vg, false);
                final TemplateView templateViewLarge=nativeLayout.findViewById(R.id.my_template_large);
                final TemplateView templateViewSmall=nativeLayout.findViewById(R.id.my_template_small);
                // Both templates start hidden, so after the next two lines the group shows empty
                // space until an ad arrives. Only the large template is ever made visible.
                templateViewSmall.setVisibility(View.GONE);
                templateViewLarge.setVisibility(View.GONE);
                vg.removeAllViews();
                vg.addView(nativeLayout);
                AdLoader.Builder builder=new AdLoader.Builder(context, AdConfig.admobNativeUnitId);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The builder has no setters, so these styles carry only default field
                        // values.
                        NativeAdStyle styles = new NativeAdStyle.Builder().build();
                        templateViewLarge.setVisibility(View.VISIBLE);
                        templateViewLarge.setStyles(styles);
                        templateViewLarge.setNativeAd(nativeAd);
                    }
                });
                // Failures go to AdmobNativeListener, which swaps this template for a fresh one
                // and retries with the adx unit. Success is handled only by the callback above.
                builder.withAdListener(new AdmobNativeListener(AdHelper.this,vg));
                AdLoader adLoader=builder.build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Mirrors loadAdmobBanner with the adx unit first. On failure, AdxAdaptiveBannerListener
     * retries with the admob unit, then a Facebook banner, then the local promo.
     */
    private void loadAdxBanner(final ViewGroup vg){
        if(AdConfig.adEnabled.equalsIgnoreCase("on")){
            try {
                AdView adView = new AdView(context);
                adView.setAdSize(getAdSize(context));
                adView.setAdUnitId(AdConfig.adxBannerUnitId);
                AdRequest adRequest=new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdxAdaptiveBannerListener(AdHelper.this,vg,adView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Mirrors loadAdmobNative with the units swapped. Its chain goes through AdxNativeListener and
     * a Facebook native ad before reaching showLocalAd.
     */
    private void loadAdxNative(final ViewGroup vg){
        if(AdConfig.adEnabled.equalsIgnoreCase("on")){
            try {
                View nativeLayout=LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp,vg, false);
                final TemplateView templateViewLarge=nativeLayout.findViewById(R.id.my_template_large);
                final TemplateView templateViewSmall=nativeLayout.findViewById(R.id.my_template_small);
                templateViewSmall.setVisibility(View.GONE);
                templateViewLarge.setVisibility(View.GONE);
                vg.removeAllViews();
                vg.addView(nativeLayout);
                AdLoader.Builder builder=new AdLoader.Builder(context, AdConfig.adxNativeUnitId);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdStyle styles = new NativeAdStyle.Builder().build();
                        templateViewLarge.setVisibility(View.VISIBLE);
                        templateViewLarge.setStyles(styles);
                        templateViewLarge.setNativeAd(nativeAd);
                    }
                });
                builder.withAdListener(new AdxNativeListener(AdHelper.this,vg));
                AdLoader adLoader=builder.build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each array holds five images, and the show methods pick an index with nextInt(5), so
     * changing an array's length means changing that bound too. The Small arrays feed showLocalAd;
     * the Banner arrays feed showLocalBanner.
     */
    public int[] quirekaSmallImages ={
            R.drawable.qureka_ban1,
            R.drawable.qureka_ban2,
            R.drawable.qureka_ban3,
            R.drawable.qureka_ban4,
            R.drawable.qureka_ban5
    };
    public int[] predchampSmallImages ={
            R.drawable.predchamp_ban1,
            R.drawable.predchamp_ban2,
            R.drawable.predchamp_ban3,
            R.drawable.predchamp_ban4,
            R.drawable.predchamp_ban5
    };
    public int[] quirekaBannerImages ={
            R.drawable.qureka_banner1,
            R.drawable.qureka_banner2,
            R.drawable.qureka_banner3,
            R.drawable.qureka_banner4,
            R.drawable.qureka_banner5
    };
    public int[] predchampBannerImages ={
            R.drawable.predchamp_banner1,
            R.drawable.predchamp_banner2,
            R.drawable.predchamp_banner3,
            R.drawable.predchamp_banner4,
            R.drawable.predchamp_banner5
    };

    /**
     * Last step of the banner chains. When bannerTheme matches one of the two names (case
     * ignored), the group is cleared and gets one clickable image from the matching Banner array.
     * Any other theme leaves the group as it is. A click opens AdConfig.promoUrl with an
     * ACTION_VIEW intent.
     */
    final void showLocalBanner(final ViewGroup vg) {
        if(AdConfig.bannerTheme.equalsIgnoreCase("qureka")){
            // Inflated with no parent, so the root's XML layout_width and layout_height are not
            // applied; addView gives it the group's default params instead.
            View promoView= LayoutInflater.from(context).inflate(R.layout.item_qureka,null,false);
            Random random=new Random();
            // A new Random is made per call; nextInt(5) returns 0 to 4, so a result of 3 shows the
            // fourth drawable.
            int option=random.nextInt(5);
            ((ImageView) promoView.findViewById(R.id.img)).setImageResource(quirekaBannerImages[option]);
            promoView.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AdConfig.promoUrl)));
                }
            });
            vg.removeAllViews();
            vg.addView(promoView);
        }
        // This is a separate if rather than an else-if, but the two names cannot both match, so at
        // most one branch runs.
        if(AdConfig.bannerTheme.equalsIgnoreCase("predchamp")){
            View promoView= LayoutInflater.from(context).inflate(R.layout.item_qureka,null,false);
            Random random=new Random();
            int option=random.nextInt(5);
            ((ImageView) promoView.findViewById(R.id.img)).setImageResource(predchampBannerImages[option]);
            promoView.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AdConfig.promoUrl)));
                }
            });
            vg.removeAllViews();
            vg.addView(promoView);
        }
    }
    /**
     * Same as showLocalBanner but draws from the Small arrays. The native chains call it after
     * hiding their template, and the cleared group then drops that hidden template too.
     */
    final void showLocalAd(final ViewGroup vg){
        if(AdConfig.bannerTheme.equalsIgnoreCase("qureka")){
            View promoView= LayoutInflater.from(context).inflate(R.layout.item_qureka,null,false);
            Random random=new Random();
            int option=random.nextInt(5);
            ((ImageView) promoView.findViewById(R.id.img)).setImageResource(quirekaSmallImages[option]);
            promoView.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AdConfig.promoUrl)));
                }
            });
            vg.removeAllViews();
            vg.addView(promoView);
        }
        if(AdConfig.bannerTheme.equalsIgnoreCase("predchamp")){
            View promoView= LayoutInflater.from(context).inflate(R.layout.item_qureka,null,false);
            Random random=new Random();
            int option=random.nextInt(5);
            ((ImageView) promoView.findViewById(R.id.img)).setImageResource(predchampSmallImages[option]);
            promoView.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AdConfig.promoUrl)));
                }
            });
            vg.removeAllViews();
            vg.addView(promoView);
        }
    }

    /**
     * Width in dp is screen pixels divided by density, truncated: for example, 1080 px at density
     * 2.75 gives 392.7, which is cast to 392. The SDK then returns an anchored adaptive banner
     * size for that width in the current orientation. The method is static so the listeners can
     * size their retry views through helper.context.
     */
    static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
