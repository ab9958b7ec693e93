package elision.StylishnameM.Admob;

// Allows interstitials again once the interval has passed.
class FallbackShowFailResetTask implements Runnable {
    /**
     * The argument is ignored; the task only reopens the shared flag.
     */
    FallbackShowFailResetTask(AdmobFallbackShowCallback admobFallbackShowCallback) {
    }

    @Override
    public void run() {
        AdConfig.canShowInterstitial = true;
    }
}
