/*
 * Runs after the cooldown on dismissal and sets AdConfig.adReady back to true.
 */
package elision.StylishnameM.Admob;

class AdxFallbackDelayReset implements Runnable {
    AdxFallbackDelayReset(AdxFallbackShowCallback parent) {

    }

    @Override
    public void run() {
        AdConfig.adReady = true;
    }
}
