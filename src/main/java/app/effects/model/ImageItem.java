/*
 * Mutable holder for one gallery entry; both fields start at 0 and null until the setters run, and
 * nothing here checks their values.
 */
package app.effects.model;

/**
 * One image of the paged gallery: its id and its path relative to the prelink.
 */
public class ImageItem {
    private int id;
    private String imageUrl;

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
