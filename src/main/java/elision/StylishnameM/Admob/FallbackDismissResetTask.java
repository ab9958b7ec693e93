package elision.StylishnameM.Admob;

// Allows interstitials again once the interval has passed.
class FallbackDismissResetTask implements Runnable {
    /**
     * The argument is ignored; the task only reopens the shared flag.
     */
    FallbackDismissResetTask(AdmobFallbackShowCallback admobFallbackShowCallback) {
    }

    @Override
    public void run() {
        AdConfig.canShowInterstitial = true;
    }
}
