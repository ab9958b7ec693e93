// Stand-in for the Play in-app review library (not served by any registry): task failure listener (the
// stand-in's tasks never fail).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
