package elision.StylishnameM;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import elision.StylishnameM.Activity.Category_Activity;
import elision.StylishnameM.Activity.MainActivity;
import elision.StylishnameM.Activity.MyCreation_Activity;
import elision.StylishnameM.Activity.Thankyou_Activity;
import elision.photocollagedeveloper.StylishNM2017.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    private Application app;

    @Before
    public void setUp() {
        Host.noAds();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
    }

    /** The next intent the app starts, past the system's permission prompts. */
    private static Intent next() throws InterruptedException {
        Intent next;
        do next = Host.nextStarted(1000);
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void buttonsOpenCategoriesCreationsStoreAndRating() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.liStartApp).performClick();
        assertEquals(Category_Activity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.imgCreation).performClick();
        assertEquals(MyCreation_Activity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.liMoreApp).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio+Apps", next().getDataString());
        home.findViewById(R.id.liRateUs).performClick();
        idle(100);
        assertEquals("In App Rating complete", ShadowToast.getTextOfLatestToast());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.liMoreApp).performClick();
        assertEquals("Network Connection Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(next());
    }

    @Test
    public void backAsksToExitThenThankyouClosesTheAppAfterItsCountdown() throws Exception {
        MainActivity home = home();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
        exit.findViewById(R.id.lat).performClick();
        Activity thankyou = Host.start(next());
        assertEquals(Thankyou_Activity.class, thankyou.getClass());
        idle(4500);
        assertFalse(thankyou.isFinishing());
        idle(600);
        assertTrue(thankyou.isFinishing());
    }

    @Test
    public void permissionsAskedAgainAfterEachDenialUntilGrantedOrFinal() throws Exception {
        shadowOf(app).denyPermissions(STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        // A check that reported a denial itself would recurse here without end.
        MainActivity home = home();
        Activity ask = Host.start(next());
        assertEquals(PermissionsActivity.class, ask.getClass());
        ask.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        assertEquals("Please Allow Permission", ShadowToast.getTextOfLatestToast());
        ask = Host.start(next());
        assertEquals(PermissionsActivity.class, ask.getClass());
        shadowOf(app).grantPermissions(STORAGE);
        ask.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        assertNull(next());
        assertEquals(1, ShadowToast.shownToastCount());
        // Once the system asks no more (a final denial, or storage never granted), nor does the app.
        shadowOf(app).denyPermissions(STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        home.requestAllPermissions();
        Host.start(next()).onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        assertNull(next());
        assertEquals(2, ShadowToast.shownToastCount());

        PermissionsRequest write = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(write.requestCode, write.requestedPermissions, new int[]{-1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Required!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
    }
}
