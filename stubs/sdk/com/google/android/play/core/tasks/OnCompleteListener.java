// Stand-in for the Play in-app review library (not served by any registry): task completion listener.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
