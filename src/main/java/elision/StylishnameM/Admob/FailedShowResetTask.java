package elision.StylishnameM.Admob;

// Allows interstitials again once the interval has passed.
class FailedShowResetTask implements Runnable {
    /**
     * The argument is ignored; the task only reopens the shared flag.
     */
    FailedShowResetTask(AdmobShowCallback admobShowCallback) {
    }

    @Override
    public void run() {
        AdConfig.canShowInterstitial = true;
    }
}
