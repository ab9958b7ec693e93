/*
 * Lets callers switch edit mode on and off without knowing the concrete view; StickerView
 * implements it.
 */
package app.effects.sticker;

/**
 * An item on the editor canvas that can be put in or out of edit mode.
 */
public interface SelectableItem {
    void setInEdit(boolean inEdit);
}
