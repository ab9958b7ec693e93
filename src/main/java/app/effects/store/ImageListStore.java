/*
 * Each save stores a fresh copy, so later edits to the caller's list don't reach it; the contents
 * last only as long as the process.
 */
package app.effects.store;

import app.effects.model.ImageItem;

import java.util.ArrayList;

/**
 * Keeps an in-memory copy of the gallery list loaded so far.
 */
public class ImageListStore {
    private static ArrayList<ImageItem> images = new ArrayList<>();

    public static void save(ArrayList<ImageItem> list) {
        images = new ArrayList<>(list);
    }
}
