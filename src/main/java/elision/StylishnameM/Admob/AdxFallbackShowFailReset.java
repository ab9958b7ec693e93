/*
 * Runs after the cooldown on show failure and sets AdConfig.adReady back to true.
 */
package elision.StylishnameM.Admob;

class AdxFallbackShowFailReset implements Runnable {
    AdxFallbackShowFailReset(AdxLoadFallbackShowCallback parent) {

    }

    @Override
    public void run() {
        AdConfig.adReady = true;
    }
}
