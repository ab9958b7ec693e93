package elision.StylishnameM.Admob;

// Allows interstitials again once the interval has passed.
class FacebookFallbackShowFailResetTask implements Runnable {
    /**
     * The argument is ignored; the task only reopens the shared flag.
     */
    FacebookFallbackShowFailResetTask(FacebookFallbackShowCallback facebookFallbackShowCallback) {
    }

    @Override
    public void run() {
        AdConfig.canShowInterstitial = true;
    }
}
