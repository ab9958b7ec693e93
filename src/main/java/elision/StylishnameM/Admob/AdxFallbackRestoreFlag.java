/*
 * Runs after the cooldown on show failure and sets AdConfig.adReady back to true.
 */
package elision.StylishnameM.Admob;

class AdxFallbackRestoreFlag implements Runnable {
    AdxFallbackRestoreFlag(AdxFallbackShowCallback parent) {

    }

    @Override
    public void run() {
        AdConfig.adReady = true;
    }
}
