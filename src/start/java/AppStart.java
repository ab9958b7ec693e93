/*
 * Walks the app one screen at a time. After showing each activity, the loop polls for up to about
 * five seconds of real time, advancing the paused main looper by 100 ms per poll, until the app
 * starts another activity. It then builds that activity from the started Intent. The run ends when
 * a screen starts nothing within that window, and the API server is then stopped.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import api.ApiServer;
import elision.StylishnameM.Activity.SplashActivity;
import elision.StylishnameM.Admob.AdConfig;

/**
 * Starts the app on its host, Robolectric: the launcher activity with the API replacement running
 * on this machine and the configuration setting pointed at it. It does the host's part (creates
 * the declared providers, idles the main looper as a device would, creates each activity the app
 * starts) and prints every screen that opens, with a PNG of it under target/screens where
 * Robolectric's native graphics run (the pom turns them on for x86_64).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Started first so its address can be set before SplashActivity reads the configuration
        // setting.
        ApiServer api = ApiServer.start();
        AdConfig.configUrl = api.configUrl();
        // Created before any activity, under the authority the app declares for Picasso's
        // provider, so code that reaches Picasso finds the provider already created.
        Robolectric.setupContentProvider(PicassoProvider.class, "elision.photocollagedeveloper.StylishNM2017.com.squareup.picasso");
        // setup() runs create, start, postCreate, resume and visible, so the splash is fully shown
        // before the loop begins.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int number = 1; screen != null; number++) {
            show(number, screen);
            Intent next = null;
            // At most 100 polls: each sleeps 50 ms of real time so the server and background
            // threads can answer, then runs 100 ms of looper time, about 10 simulated seconds in
            // all.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Taking the started Intent removes it from the queue, so each start is handled
                // only once.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Passing the Intent means getIntent() returns its extras; only explicit Intents work,
            // since the class name is read from the component.
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        api.stop();
    }

    private static void show(int number, Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // Forces a 480x800 layout so both the texts and the PNG come from a laid-out tree of known
        // size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Screen " + number + ": " + screen.getClass().getSimpleName() + " " + texts);
        // Without native graphics, drawing produces no real pixels, so only the text line is
        // printed.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) return;
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names start with the screen number, for example 2_MainActivity.png, so files sort in
        // visit order; a later run overwrites them.
        try (FileOutputStream out = new FileOutputStream(new File(dir, number + "_" + screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Views that are not VISIBLE, whether INVISIBLE or GONE, are skipped together with all
        // their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Texts are collected depth-first in child order; an empty TextView, such as an EditText
        // that shows only a hint, adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
