/*
 * Drives the start, home and editor screens under Robolectric to check how ads gate navigation and
 * unlocking, with each check run for both ad network names. Ad outcomes are steered through the
 * static flags StandIn.fill and StandIn.showFails, and the results are read back from the static
 * AdConfig fields canShowInterstitial and adReady. Because those fields are static, setUp resets
 * AdConfig before every test and each loop pass sets adNetwork itself. Launches are observed in
 * two ways: started() for one that has already happened, next() for one that comes after an ad or
 * a loading dialog.
 */
package elision.StylishnameM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.StandIn;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import elision.StylishnameM.Activity.Category_Activity;
import elision.StylishnameM.Activity.Frame_Edit_Activity;
import elision.StylishnameM.Activity.Frame_Selected_Activity;
import elision.StylishnameM.Activity.GetStartActivity;
import elision.StylishnameM.Activity.MainActivity;
import elision.StylishnameM.Activity.Name_Pic_Activity;
import elision.StylishnameM.Activity.Text_Activity;
import elision.StylishnameM.Admob.AdConfig;
import elision.StylishnameM.Admob.AdGatedLauncher;
import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Admob.TemplateView;
import elision.StylishnameM.Support.FrameCatalog;
import elision.photocollagedeveloper.StylishNM2017.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Every network-looping test repeats its whole scenario once per name here, selected through
     * AdConfig.adNetwork.
     */
    private static final String[] NETWORKS = {"admob", "adx"};
    private Application app;

    /**
     * AdConfig holds static state that outlives a test, so it is set again before each one; the
     * storage permissions are granted before any screen is built.
     */
    @Before
    public void setUp() {
        Host.noAds();
        AdConfig.adEnabled = "on";
        AdConfig.bannerTheme = "qureka";
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Sees only a launch that has already happened, or returns null; the tests use it to show that
     * a launch was held back while an ad was up, or that it went straight through.
     */
    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Goes through Host.nextStarted with 3000, so it finds a launch that started() cannot yet see,
     * such as the one that follows the loading dialog.
     */
    private static String next() throws InterruptedException {
        return Host.nextStarted(3000).getComponent().getClassName();
    }

    /**
     * Builds a fresh home screen and runs Host for 500 before reading, so its native slot has been
     * filled by the time it is checked.
     */
    private View homeSlot() throws InterruptedException {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.run(500);
        return home.findViewById(R.id.native_container);
    }

    @Test
    public void noFillStillOpensNextScreensAndSlotsShowPromo() throws Exception {
        for (String network : NETWORKS) {
            AdConfig.adNetwork = network;
            GetStartActivity start = Robolectric.buildActivity(GetStartActivity.class).setup().get();
            start.findViewById(R.id.btn_start).performClick();
            assertEquals(MainActivity.class.getName(), next());
            assertTrue(start.isFinishing());
            // No ad filled, so no cooldown began and interstitials stay allowed for the next
            // launch.
            assertTrue(AdConfig.canShowInterstitial);
            new AdGatedLauncher(start).launch(new Intent(start, GetStartActivity.class), false);
            assertEquals(GetStartActivity.class.getName(), next());
            assertTrue(AdConfig.adReady);

            // With nothing filling, both the start screen's adaptive banner and the home native
            // slot fall back to a drawable whose resource name starts with "qureka_", the theme
            // set in setUp.
            for (View slot : new View[]{start.findViewById(R.id.adaptive_banner), homeSlot()}) {
                int res = shadowOf(((ImageView) slot.findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
                assertTrue(app.getResources().getResourceEntryName(res).startsWith("qureka_"));
            }
        }
    }

    @Test
    public void interstitialShowsBeforeNextScreenThenCooldownSkipsAdsUntilItEnds() throws Exception {
        StandIn.fill = true;
        for (String network : NETWORKS) {
            AdConfig.adNetwork = network;
            GetStartActivity start = Robolectric.buildActivity(GetStartActivity.class).setup().get();
            start.findViewById(R.id.btn_start).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            // While the loading dialog shows, the launch of the home screen is held back.
            assertNull(started());
            assertEquals(MainActivity.class.getName(), next());
            assertFalse(loading.isShowing());
            // Showing the interstitial starts the cooldown.
            assertFalse(AdConfig.canShowInterstitial);
            // Within the cooldown the next launch goes straight through.
            start.findViewById(R.id.btn_start).performClick();
            assertEquals(MainActivity.class.getName(), started());
            // 29000 then 1000 of main-looper time: the cooldown is still on at 29 seconds and over
            // at exactly 30.
            idle(29000);
            assertFalse(AdConfig.canShowInterstitial);
            idle(1000);
            assertTrue(AdConfig.canShowInterstitial);

            Intent again = new Intent(start, GetStartActivity.class);
            new AdGatedLauncher(start).launch(again, false);
            // A gated launch outside the cooldown shows the ad before the screen opens, and
            // afterwards adReady is false until a reload.
            assertNull(started());
            assertEquals(GetStartActivity.class.getName(), next());
            assertFalse(AdConfig.adReady);
            new AdGatedLauncher(start).launch(again, false);
            assertEquals(GetStartActivity.class.getName(), started());
            // After another 30000 of looper time the ad counts as ready again.
            idle(30000);
            assertTrue(AdConfig.adReady);

            // With ads filling, the home native template is shown instead of a promo, and its
            // first child carries the "Ad" label.
            TemplateView template = homeSlot().findViewById(R.id.my_template_large);
            assertEquals(View.VISIBLE, template.getVisibility());
            assertEquals("Ad", ((TextView) template.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void lockedEffectUnlocksAfterItsRewardedAd() throws Exception {
        StandIn.fill = true;
        AdConfig.adNetwork = "admob";
        // Picasso's provider is registered under the app's authority before the editor is built.
        Robolectric.setupContentProvider(PicassoProvider.class, "elision.photocollagedeveloper.StylishNM2017.com.squareup.picasso");
        Frame_Edit_Activity editor = Robolectric.buildActivity(Frame_Edit_Activity.class).setup().get();
        editor.findViewById(R.id.effect).performClick();
        Host.run(200);
        // The item at position 1 of the effects list is locked, so its lock frame starts visible.
        View lock = ((RecyclerView) editor.findViewById(R.id.eff_view)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frame);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        Host.run(500);
        assertEquals(View.GONE, lock.getVisibility());
        ImageView overlay = editor.findViewById(R.id.iv_Overlay);
        // Once the rewarded ad has run, the overlay shows the effect at that same position 1.
        assertEquals((int) FrameCatalog.overlayIds[1], shadowOf(overlay.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lockedStickerIsAddedToItsOwnEditorAfterTheRewardedAd() throws Exception {
        StandIn.fill = true;
        Robolectric.setupContentProvider(PicassoProvider.class, "elision.photocollagedeveloper.StylishNM2017.com.squareup.picasso");
        Category_Activity.pickedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // For each editor, in the same order as the editors array: its canvas id and its sticker
        // button id.
        int[][] ids = {{R.id.relative, R.id.sticker}, {R.id.savepage, R.id.emoji}, {R.id.save_here, R.id.emoji}};
        for (String network : NETWORKS) {
            AdConfig.adNetwork = network;
            Activity[] editors = {Robolectric.buildActivity(Name_Pic_Activity.class).setup().get(),
                    Robolectric.buildActivity(Frame_Selected_Activity.class, new Intent().putExtra("id", 0)).setup().get(),
                    Robolectric.buildActivity(Frame_Edit_Activity.class).setup().get()};
            for (int e = 0; e < editors.length; e++) {
                ViewGroup canvas = editors[e].findViewById(ids[e][0]);
                // layer1Items is a static list on Frame_Edit_Activity, read after every editor, so
                // each unlock must add exactly one entry no matter which editor made it.
                int layers = canvas.getChildCount(), recorded = Frame_Edit_Activity.layer1Items.size();
                editors[e].findViewById(ids[e][1]).performClick();
                Host.run(300);
                Dialog stickers = ShadowDialog.getLatestDialog();
                // The second grid child is a locked sticker.
                View lock = ((GridView) stickers.findViewById(R.id.gridStickerList)).getChildAt(1).findViewById(R.id.sticker_lock);
                lock.performClick();
                Host.run(300);
                assertEquals(layers + 1, canvas.getChildCount());
                assertEquals(View.GONE, lock.getVisibility());
                assertFalse(stickers.isShowing());
                assertEquals(recorded + 1, Frame_Edit_Activity.layer1Items.size());
            }
        }
    }

    @Test
    public void textScreenOpensWhenTheAdFailsToShow() throws Exception {
        StandIn.fill = true;
        StandIn.showFails = true;
        AdConfig.adNetwork = "adx";
        Category_Activity.pickedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Activity editor = Robolectric.buildActivity(Name_Pic_Activity.class).setup().get();
        editor.findViewById(R.id.text).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The ad is set to fill but fail when shown; the text screen still opens, and the loading
        // dialog is dismissed.
        assertEquals(Text_Activity.class.getName(), next());
        assertFalse(loading.isShowing());
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due, which is how the
     * tests step through the cooldown.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
