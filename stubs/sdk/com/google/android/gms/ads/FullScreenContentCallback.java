// Stand-in for the Google Mobile Ads SDK (not served by any registry): full-screen content
// callback under its public name; a failure to show reaches onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads;

public class FullScreenContentCallback extends l {
    @Override
    public void b(AdError error) {
        onAdFailedToShowFullScreenContent(error);
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
