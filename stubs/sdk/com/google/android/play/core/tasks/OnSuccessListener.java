// Stand-in for the Play in-app review library (not served by any registry): task success listener.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
