// Stand-in for the Play in-app review library (not served by any registry): the request succeeds and the
// launch completes without showing anything, as the store does when it decides to show no review.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<ReviewInfo>(new ReviewInfo());
    }

    /**
     * Never shows the review dialog, while the real launch may show it.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<Void>(null);
    }
}
