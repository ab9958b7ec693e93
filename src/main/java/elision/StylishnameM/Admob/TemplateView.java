/*
 * Minimal native-ad view: the constructor creates two TextViews stacked vertically, setStyles
 * optionally styles them, and setNativeAd fills them. The two calls are independent and can come
 * in either order, because styling changes only appearance and setNativeAd changes only the text.
 */
package elision.StylishnameM.Admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad template: a headline above the body text, both built here in code.
 */
public class TemplateView extends LinearLayout {
    private final TextView headline;
    private final TextView body;

    /**
     * The two-argument constructor lets the view be inflated from XML, and the children are added
     * here, so layout files declare none.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        addView(headline);
        addView(body);
    }

    /**
     * Applies only the values the style sets: non-null drawables and typefaces, sizes above 0 and
     * colours other than 0.
     */
    public void setStyles(NativeAdStyle styles) {
        if (styles.getBackgroundDrawable() != null) {
            setBackground(styles.getBackgroundDrawable());
        }
        if (styles.getHeaderTextSize() > 0) {
            // TextView.setTextSize reads the value as sp.
            headline.setTextSize(styles.getHeaderTextSize());
        }
        if (styles.getHeaderTypeface() != null) {
            headline.setTypeface(styles.getHeaderTypeface());
        }
        // Skipping 0 means fully transparent black is treated as unset and can never be applied.
        if (styles.getHeaderTextColor() != 0) {
            headline.setTextColor(styles.getHeaderTextColor());
        }
        if (styles.getBodyTextSize() > 0) {
            body.setTextSize(styles.getBodyTextSize());
        }
        if (styles.getBodyTypeface() != null) {
            body.setTypeface(styles.getBodyTypeface());
        }
        if (styles.getBodyTextColor() != 0) {
            body.setTextColor(styles.getBodyTextColor());
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        // setText shows a null headline or body as empty text.
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
