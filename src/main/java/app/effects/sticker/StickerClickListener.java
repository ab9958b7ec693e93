/*
 * StickerAdapter calls this from each cell image's tap handler and passes that cell's overlay.
 */
package app.effects.sticker;

import android.widget.FrameLayout;

/**
 * Told when a free sticker is tapped in the sticker dialog.
 */
public interface StickerClickListener {
    void onStickerSelected(int position, FrameLayout lockOverlay);
}
