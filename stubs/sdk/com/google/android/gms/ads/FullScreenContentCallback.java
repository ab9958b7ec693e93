// Stand-in for the Google Mobile Ads SDK (not served by any registry): full-screen content
// callback under its public name; a failure to show reaches onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads;

public class FullScreenContentCallback extends l {
    @Override
    public void b(a error) {
        onAdFailedToShowFullScreenContent(new AdError(error.c()));
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
