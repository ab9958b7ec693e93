package elision.StylishnameM.Admob;

// Allows interstitials again once the interval has passed.
class FacebookFallbackDismissResetTask implements Runnable {
    /**
     * The argument is ignored; the task only reopens the shared flag.
     */
    FacebookFallbackDismissResetTask(FacebookFallbackShowCallback facebookFallbackShowCallback) {
    }

    @Override
    public void run() {
        AdConfig.canShowInterstitial = true;
    }
}
