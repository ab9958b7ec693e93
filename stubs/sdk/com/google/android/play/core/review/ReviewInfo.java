// Stand-in for the Play in-app review library (not served by any registry): review flow token.
package com.google.android.play.core.review;

public class ReviewInfo {
}
