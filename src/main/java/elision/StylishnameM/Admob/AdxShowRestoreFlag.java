/*
 * Delayed task that reopens the ad gate by setting AdConfig.adReady true.
 */
package elision.StylishnameM.Admob;

class AdxShowRestoreFlag implements Runnable {
    AdxShowRestoreFlag(AdxShowCallback parent) {

    }

    @Override
    public void run() {
        AdConfig.adReady = true;
    }
}
