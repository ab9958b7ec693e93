/*
 * Holds the styling values passed to TemplateView.setStyles, grouped into the background, body,
 * header and footer, cta and ad fields. There are no setters, and the Builder only returns the
 * instance it created. As a result, every style built here has null drawables and typefaces and
 * zero sizes and colors, and the getters just read those fields.
 */
package elision.StylishnameM.Admob;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class NativeAdStyle {
    /**
     * Stays null in every instance the Builder produces, like every drawable and typeface field
     * below.
     */
    private ColorDrawable backgroundDrawable;

    /**
     * Size, typeface and color for body text. The float and int fields stay 0 because nothing
     * shown writes them.
     */
    private float bodyTextSize;
    private Typeface bodyTypeface;
    private int bodyTextColor;

    private ColorDrawable headerBackground;
    private ColorDrawable footerBackground;

    /**
     * The header group has no background of its own here; headerBackground and footerBackground
     * above cover those areas.
     */
    private float headerTextSize;
    private Typeface headerTypeface;
    private int headerTextColor;

    private ColorDrawable ctaBackground;
    private float ctaTextSize;
    private Typeface ctaTypeface;
    private int ctaTextColor;

    private ColorDrawable adBackground;
    private float adTextSize;
    private Typeface adTypeface;
    private int adTextColor;

    public ColorDrawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public float getBodyTextSize() {
        return bodyTextSize;
    }

    public Typeface getBodyTypeface() {
        return bodyTypeface;
    }

    public int getBodyTextColor() {
        return bodyTextColor;
    }

    public ColorDrawable getHeaderBackground() {
        return headerBackground;
    }

    public ColorDrawable getFooterBackground() {
        return footerBackground;
    }

    public float getHeaderTextSize() {
        return headerTextSize;
    }

    public Typeface getHeaderTypeface() {
        return headerTypeface;
    }

    public int getHeaderTextColor() {
        return headerTextColor;
    }

    public ColorDrawable getCtaBackground() {
        return ctaBackground;
    }

    public float getCtaTextSize() {
        return ctaTextSize;
    }

    public Typeface getCtaTypeface() {
        return ctaTypeface;
    }

    public int getCtaTextColor() {
        return ctaTextColor;
    }

    public ColorDrawable getAdBackground() {
        return adBackground;
    }

    public float getAdTextSize() {
        return adTextSize;
    }

    public Typeface getAdTypeface() {
        return adTypeface;
    }

    public int getAdTextColor() {
        return adTextColor;
    }

    /**
     * Each Builder creates one instance when it is constructed. Calling build twice on the same
     * builder returns that same object, so a change made to one result shows in the other.
     */
    public static class Builder {
        private NativeAdStyle styles = new NativeAdStyle();

        public NativeAdStyle build() {
            return styles;
        }
    }
}
