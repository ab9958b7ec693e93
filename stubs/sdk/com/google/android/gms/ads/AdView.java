// Stand-in for the Google Mobile Ads SDK (not served by any registry): banner view. A load answers
// later on the main looper to the listener set by then: "No fill" unless StandIn.fill, else a
// grey placeholder box saying "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    /**
     * The size and unit ID are ignored in this stub, while the SDK's banner uses both to load.
     */
    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fill) {
                    TextView box = new TextView(getContext());
                    box.setText("Ad");
                    box.setTextColor(Color.BLACK);
                    box.setBackgroundColor(Color.LTGRAY);
                    box.setGravity(Gravity.CENTER);
                    // The height is always 50dp here, whatever size was passed to setAdSize.
                    int height = (int) (50 * getResources().getDisplayMetrics().density);
                    addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, height));
                    // The listener is not checked for null, so a load with no listener throws; in
                    // the SDK a listener is optional.
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(StandIn.noFill());
                }
            }
        });
    }
}
