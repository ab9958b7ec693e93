/*
 * Holds a single index that starts at 0 until setFrameIndex runs, with no range check.
 */
package app.effects.model;

/**
 * Records the position, in FrameCatalog.frameIds, of a sticker unlocked in the editor.
 */
public class StickerItem {
    private int frameIndex;

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }
}
