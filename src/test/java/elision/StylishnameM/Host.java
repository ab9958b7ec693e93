package elision.StylishnameM;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import elision.StylishnameM.Admob.AdConfig;

/**
 * The host's part in tests: runs the main looper as a device would, lets worker threads (network,
 * image loading) answer, and creates the activities the app starts.
 */
public final class Host {
    private Host() {
    }

    /** Runs the main looper for about ms of clock time, giving worker threads real time too. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the host until the app starts an activity, and returns its intent (null if none). */
    public static Intent nextStarted(long timeoutMs) throws InterruptedException {
        for (long t = 0; t < timeoutMs; t += 50) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            run(50);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The configuration as SplashActivity leaves it without a server: no ads, nothing promoted. */
    public static void noAds() {
        AdConfig.adNetwork = "";
        AdConfig.adEnabled = "";
        AdConfig.bannerTheme = "";
        AdConfig.cooldownSeconds = "30";
        AdConfig.canShowInterstitial = true;
        AdConfig.adReady = true;
        AdConfig.cooldownPassed = true;
        AdConfig.adAllowed = true;
        AdConfig.canShowAd = true;
        com.google.android.gms.ads.StandIn.fill = false;
        com.google.android.gms.ads.StandIn.showFails = false;
    }
}
