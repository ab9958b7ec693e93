/*
 * Checks the share page and the creations list against real files written into the "Stylish Name"
 * folder on Robolectric's external storage. save() produces a JPEG whose width and byte length
 * come from one number, so a test can tell files apart by size and by pixel width. Shared files
 * are checked through the chooser's inner intent and its FileProvider content Uri. Because
 * FileProvider caches its roots statically while each test gets new storage, that cache is cleared
 * before and after every test.
 */
package elision.StylishnameM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import elision.StylishnameM.Activity.MainActivity;
import elision.StylishnameM.Activity.MyCreation_Activity;
import elision.StylishnameM.Activity.Share_Page_Activity;
import elision.StylishnameM.Support.FrameCatalog;
import elision.photocollagedeveloper.StylishNM2017.R;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * The "Stylish Name" folder under external storage that the creations screen lists; it is
     * recreated in each test's setUp.
     */
    private File dir;

    // FileProvider caches its roots statically, but each test has its own storage directory.
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Before
    public void setUp() {
        Host.noAds();
        dir = new File(Environment.getExternalStorageDirectory(), "Stylish Name");
        dir.mkdirs();
    }

    /** A JPEG size/100 pixels wide, padded to size bytes. */
    private File save(String name, int size) throws Exception {
        // Arrays.copyOf pads with zero bytes or cuts the JPEG, so the file is exactly size bytes
        // long: for example, 2000 gives a 20-pixel-wide image in a 2000-byte file.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(size / 100, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        File file = new File(dir, name);
        Files.write(file.toPath(), Arrays.copyOf(jpeg.toByteArray(), size));
        return file;
    }

    /** The chooser sends the file as a content Uri of the app's FileProvider. */
    private static void assertShares(File file, Intent chooser) {
        // The chooser wraps the real send intent in EXTRA_INTENT, and the file Uri is that inner
        // intent's EXTRA_STREAM.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://elision.photocollagedeveloper.StylishNM2017", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals(file.getName(), uri.getLastPathSegment());
    }

    private static Bitmap shown(View image) {
        // Assumes the view is an ImageView showing a BitmapDrawable, otherwise the casts fail.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    private static MyCreation_Activity creations() {
        MyCreation_Activity screen = Robolectric.buildActivity(MyCreation_Activity.class).setup().get();
        // Idles the main looper so the list is filled before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(MyCreation_Activity screen, int position, int id) {
        RecyclerView grid = screen.findViewById(R.id.rv_mycreation);
        // The holder at position must already be laid out, or findViewHolderForAdapterPosition
        // returns null.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void sharePageShowsTheSavedImageSharesItsFileAndGoesHome() throws Exception {
        File file = save("20240102_030405.jpg", 2000);
        // The share page reads these static FrameCatalog fields, so they are set before it is
        // built.
        FrameCatalog.path = file.getPath();
        FrameCatalog.bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        Share_Page_Activity page = Robolectric.buildActivity(Share_Page_Activity.class).setup().get();
        // The very same bitmap object is shown, not a copy decoded from the file.
        assertSame(FrameCatalog.bitmap, shown(page.findViewById(R.id.saveimage)));

        page.findViewById(R.id.share_img).performClick();
        assertShares(file, Host.nextStarted(1000));

        page.findViewById(R.id.home_h).performClick();
        Intent home = Host.nextStarted(1000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags, so going home clears the task instead of stacking on top of it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void imagesListedNewestFirstOpenedAndShared() throws Exception {
        // The files are written oldest, newest, middle, yet the expected order follows the dates
        // in their names; the 1024-byte JPEG and the .txt are left out, while the 1025-byte PNG is
        // kept.
        File oldest = save("20240101_090000.jpg", 2000);
        File newest = save("20240301_090000.png", 1025);
        File middle = save("20240201_090000.jpeg", 3000);
        save("20240401_090000.jpg", 1024);
        save("20240501_090000.txt", 2000);
        MyCreation_Activity screen = creations();
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), oldest.getPath()), MyCreation_Activity.imagePaths);
        assertEquals(View.GONE, screen.findViewById(R.id.img).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_mycreation).getVisibility());

        // Tapping a row's image opens the zoom dialog on that image.
        row(screen, 1, R.id.iv_creationimage).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        // the tapped (middle) image is 30 pixels wide
        assertEquals(30, shown(zoom.findViewById(R.id.iv_creationzoom)).getWidth());
        row(screen, 1, R.id.imgShare).performClick();
        assertShares(middle, Host.nextStarted(1000));
    }

    @Test
    public void deleteOnlyAfterYesThenEmptyStateWithNoImages() throws Exception {
        File only = save("20240101_090000.jpg", 2000);
        MyCreation_Activity screen = creations();
        row(screen, 0, R.id.imgDelete).performClick();
        // Answering No leaves both the file and the list untouched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(only.exists());
        assertEquals(1, MyCreation_Activity.imagePaths.size());

        row(screen, 0, R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the work posted after Yes has finished before the file and the list are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(only.exists());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_mycreation)).getChildCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());

        // A fresh screen over the now-empty folder shows the placeholder image and hides the list.
        screen = creations();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_mycreation).getVisibility());
    }
}
