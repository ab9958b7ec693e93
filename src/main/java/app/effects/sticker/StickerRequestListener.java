/*
 * StickerAdapter calls this only after storing the overlay in StickerAdapter.stickerLayout, and
 * passes the cell position and the overlay.
 */
package app.effects.sticker;

import android.widget.FrameLayout;

/**
 * Told when a locked sticker is tapped; the listener unlocks it (usually through an ad).
 */
public interface StickerRequestListener {
    void onStickerRequested(int position, FrameLayout lockOverlay);
}
