package elision.StylishnameM.Admob;

// Allows interstitials again once the interval has passed.
class AdxDismissResetTask implements Runnable {
    /**
     * The argument is ignored; the task only reopens the shared flag.
     */
    AdxDismissResetTask(AdxShowCallback adxShowCallback) {
    }

    @Override
    public void run() {
        AdConfig.canShowInterstitial = true;
    }
}
