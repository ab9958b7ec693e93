/*
 * Lets a grid adapter pass the tapped cell's container, so the handler can act on that view
 * directly.
 */
package app.effects.ui;

import android.widget.RelativeLayout;

/**
 * Receives a tap on a grid item's container, with the bound position and the container view.
 */
public interface ImageClickListener {
    void onImageClick(int position, RelativeLayout view);
}
