/*
 * Posted with a delay to set AdConfig.adReady back to true.
 */
package elision.StylishnameM.Admob;

class AdmobShowDelayReset implements Runnable {
    AdmobShowDelayReset(AdmobShowCallback parent) {

    }

    @Override
    public void run() {
        AdConfig.adReady = true;
    }
}
