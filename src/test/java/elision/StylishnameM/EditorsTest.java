/*
 * Runs the three photo editors end to end: picking a photo, frames, overlays, brightness,
 * stickers, text, and saving to a JPEG that the share page then shows. Each editor names its views
 * differently, so the NAME_PIC, FRAME_SELECTED and FRAME_EDIT id arrays give the same roles in the
 * same slots, and edit() and stickers() drive any editor through them. Taps reach list items and
 * the canvas as raw MotionEvents through touch(), while buttons use performClick; both are
 * followed by Host.run so posted work can finish. Photos come in through a registered input stream
 * or through FilePhotos, a content provider that hands out a file and its path. The FontHeight
 * shadow gives text a real height so text layers have a size.
 */
package elision.StylishnameM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import elision.StylishnameM.Activity.Category_Activity;
import elision.StylishnameM.Activity.Frame_Edit_Activity;
import elision.StylishnameM.Activity.Frame_Selected_Activity;
import elision.StylishnameM.Activity.Name_Pic_Activity;
import elision.StylishnameM.Activity.Share_Page_Activity;
import elision.StylishnameM.Activity.Text_Activity;
import elision.StylishnameM.Support.FrameCatalog;
import elision.photocollagedeveloper.StylishNM2017.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorsTest.FontHeight.class)
public class EditorsTest {
    /** Robolectric's legacy graphics give fonts no height; a device's fonts have one. */
    @Implements(Paint.class)
    public static class FontHeight extends ShadowPaint {
        /**
         * Returns 120, which is descent minus ascent (30 - -90), so the line height agrees with
         * the metrics it fills in.
         */
        @Implementation
        protected static float nGetFontMetrics(long paint, Paint.FontMetrics metrics, boolean useLocale) {
            metrics.ascent = -90;
            metrics.descent = 30;
            return 120;
        }
    }

    // Each editor's canvas, frames button, frames list, frame image, effects list, brightness button and its image, stickers button.
    private static final int[] NAME_PIC = {R.id.relative, R.id.frames, R.id.frames_view, R.id.f_here, R.id.eff_view, R.id.brightness, R.id.gal_here, R.id.sticker};
    /**
     * The same eight roles as NAME_PIC; here the frame image also takes the brightness filter, so
     * slots 3 and 6 share an id.
     */
    private static final int[] FRAME_SELECTED = {R.id.savepage, R.id.frame_icon, R.id.frame_Recycler_view, R.id.frame_h, R.id.frame_Recycler_eff_view, R.id.bright, R.id.frame_h, R.id.emoji};
    private static final int[] FRAME_EDIT = {R.id.save_here, R.id.frame_icon, R.id.frames_view, R.id.frame_sel, R.id.eff_view, R.id.bright, R.id.frame_sel, R.id.emoji};

    @Before
    public void setUp() {
        Host.noAds();
        Robolectric.setupContentProvider(PicassoProvider.class, "elision.photocollagedeveloper.StylishNM2017.com.squareup.picasso");
        // A 400x300 photo counts as already picked, so tools that need a photo work from the
        // start.
        Category_Activity.pickedBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs Host for 300 after setup so whatever the editor posts while opening has finished
        // before the test touches it.
        Host.run(300);
        return activity;
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        Host.run(300);
    }

    private static View item(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    // Down at the first point, moves through the others, up at the last.
    private static void touch(View view, float... path) throws InterruptedException {
        // Takes x, y pairs: for one point (length 2) the loop sends DOWN at i=0 and UP at i=2,
        // both at that point; for two points it sends DOWN at the first, MOVE at i=2 and UP at i=4
        // at the second. Math.min keeps UP on the last point, and event times step by i from one
        // down time.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= path.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int at = Math.min(i, path.length - 2);
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, path[at], path[at + 1], 0));
        }
        Host.run(100);
    }

    private static void tapItem(Activity activity, int list, int position) throws InterruptedException {
        View child = item(activity, list, position);
        // Touches the list itself at the child's centre, in the list's own coordinates, rather
        // than clicking the child view.
        touch(activity.findViewById(list), child.getX() + child.getWidth() / 2f, child.getY() + child.getHeight() / 2f);
    }

    private static int resId(Activity activity, int id) {
        // The resource id the view's drawable was created from, as Robolectric recorded it.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Intent started(Class<?> type) throws InterruptedException {
        // Fails unless the next launch is of the given screen; the intent is returned so the
        // caller can start that screen or read its extras.
        Intent next = Host.nextStarted(1000);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    // Frame, overlay, brightness, a sticker and a text, then save: the JPEG is written and shown.
    private static void edit(Activity editor, int[] ids, int frame) throws Exception {
        click(editor, ids[1]);
        // The frame at position 1 of the list must end up in the frame view, as the resource the
        // caller passes in.
        tapItem(editor, ids[2], 1);
        assertEquals(frame, resId(editor, ids[3]));
        click(editor, R.id.effect);
        item(editor, ids[4], 2).findViewById(R.id.effectframe).performClick();
        assertEquals((int) FrameCatalog.overlayIds[2], resId(editor, R.id.iv_Overlay));
        click(editor, ids[5]);
        SeekBar bar = editor.findViewById(R.id.seek);
        // Pairs of seek progress and expected filter colour: below 100 a darkening black with
        // SRC_ATOP, from 100 up a lightening white with SRC_OVER. 0x99 is 153, which is 60 percent
        // of 255, for progress 40; 0x7F is 127, about half of 255, for progress 150; 100 gives
        // zero alpha.
        int[][] levels = {{150, 0x7FFFFFFF}, {40, 0x99000000}, {100, 0x00FFFFFF}};
        for (int[] level : levels) {
            bar.setProgress(level[0]);
            PorterDuff.Mode mode = level[0] < 100 ? PorterDuff.Mode.SRC_ATOP : PorterDuff.Mode.SRC_OVER;
            assertEquals(new PorterDuffColorFilter(level[1], mode), ((ImageView) editor.findViewById(ids[6])).getColorFilter());
        }
        ViewGroup canvas = editor.findViewById(ids[0]);
        int layers = canvas.getChildCount();
        click(editor, ids[7]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridView) dialog.findViewById(R.id.gridStickerList)).getChildAt(0).findViewById(R.id.sticker_image).performClick();
        assertFalse(dialog.isShowing());
        click(editor, R.id.text);
        Intent textIntent = started(Text_Activity.class);
        Text_Activity text = (Text_Activity) Host.start(textIntent);
        ((EditText) text.findViewById(R.id.et_text)).setText("Anna");
        click(text, R.id.btn_done);
        assertTrue(text.isFinishing());
        // Robolectric does not hand results back on its own, so the text screen's result code is
        // passed to the editor by hand.
        shadowOf(editor).receiveResult(textIntent, shadowOf(text).getResultCode(), null);
        Host.run(300);
        // Two new layers: the sticker and the text.
        assertEquals(layers + 2, canvas.getChildCount());
        // A file where the folder belongs stops the write: the editor says so and stays open.
        File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        // createNewFile succeeding shows no folder was there, so the plain file now takes the
        // folder's place.
        assertTrue(folder.createNewFile());
        click(editor, R.id.save);
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(0));
        assertTrue(folder.delete());
        click(editor, R.id.save);
        Intent share = started(Share_Page_Activity.class);
        File saved = new File(FrameCatalog.path);
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        // A saved JPEG must begin with the SOI marker 0xFFD8.
        assertEquals(0xFFD8, new DataInputStream(new FileInputStream(saved)).readUnsignedShort());
        // The saved bitmap is as wide as the canvas it was rendered from.
        assertEquals(canvas.getWidth(), FrameCatalog.bitmap.getWidth());
        ImageView shown = Host.start(share).findViewById(R.id.saveimage);
        assertSame(FrameCatalog.bitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    // Taps the button, then answers the picker it starts with a 40x30 PNG at uri.
    private static Intent pick(Activity activity, int button, String uri) throws InterruptedException {
        Uri photo = Uri.parse(uri);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Robolectric's resolver will serve these PNG bytes for the Uri, and the editor decodes
        // them when it gets the result.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        click(activity, button);
        Intent pick = Host.nextStarted(1000);
        // The picker's intent is answered with RESULT_OK and the photo's Uri as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        return pick;
    }

    @Test
    public void namePicEditsThePickedPhotoAndSavesIt() throws Exception {
        edit(open(Name_Pic_Activity.class, null), NAME_PIC, R.drawable.b_1);
    }

    @Test
    public void frameSelectedEditsTheGivenFrameAndSavesIt() throws Exception {
        Frame_Selected_Activity editor = open(Frame_Selected_Activity.class, new Intent().putExtra("id", 3));
        // The intent's id 3 picks the starting frame from frameIds.
        assertEquals((int) Frame_Selected_Activity.frameIds[3], resId(editor, R.id.frame_h));
        edit(editor, FRAME_SELECTED, Frame_Selected_Activity.frameIds[1]);
    }

    @Test
    public void frameEditEditsALoveFrameAndSavesIt() throws Exception {
        edit(open(Frame_Edit_Activity.class, null), FRAME_EDIT, R.drawable.love_f2);
    }

    @Test
    public void namePicAsksForAPhotoFirstThenTakesAPickedOne() throws Exception {
        // With no photo picked, every tool must refuse.
        Category_Activity.pickedBitmap = null;
        Name_Pic_Activity editor = open(Name_Pic_Activity.class, null);
        int[] tools = {R.id.frames, R.id.sticker, R.id.text, R.id.effect, R.id.brightness, R.id.save};
        for (int i = 0; i < tools.length; i++) {
            click(editor, tools[i]);
            // Each tool adds exactly one toast and opens nothing.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        }
        assertNull(Host.nextStarted(0));
        assertNull(ShadowDialog.getLatestDialog());

        // A photo the provider serves as a file shows turned by its EXIF orientation.
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // 640x480 with EXIF orientation 6, a quarter turn, so it should show as 480x640.
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(jpeg));
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Robolectric.setupContentProvider(FilePhotos.class, "photos.example");
        click(editor, R.id.start);
        shadowOf(editor).receiveResult(Host.nextStarted(1000), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos.example/7")));
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.gal_here)).getDrawable()).getBitmap();
        assertEquals("480x640", shown.getWidth() + "x" + shown.getHeight());
    }

    /** Serves picked.jpg from the cache folder as a file and tells its path, as the system's media provider does. */
    public static class FilePhotos extends ContentProvider {
        /**
         * Both query and openFile serve the same cached file, whatever Uri is asked for.
         */
        private File file() {
            return new File(getContext().getCacheDir(), "picked.jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One row with only the DATA column, which holds the file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file().getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opened read-only, which is all a photo picker's answer needs.
            return ParcelFileDescriptor.open(file(), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * The write operations do nothing here.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void categoryOpensEachEditor() throws Exception {
        Category_Activity category = open(Category_Activity.class, null);
        assertEquals("image/*", pick(category, R.id.btn_pick, "content://media/external/images/media/7").getType());
        started(Name_Pic_Activity.class);
        // The decoded picked PNG is stored statically for the next editor; its width is 40.
        assertEquals(40, Category_Activity.pickedBitmap.getWidth());
        tapItem(category, R.id.rv_frames, 4);
        // Tapping frame 4 passes 4 as the "id" extra.
        assertEquals(4, started(Frame_Selected_Activity.class).getIntExtra("id", -1));
        click(category, R.id.btn_love_frames);
        started(Frame_Edit_Activity.class);
    }

    @Test
    public void textScreenRefusesAnEmptyText() throws Exception {
        // Cleared first, so a null afterwards shows the blank text made no bitmap.
        Text_Activity.collageBitmap = null;
        Text_Activity text = open(Text_Activity.class, null);
        ((EditText) text.findViewById(R.id.et_text)).setText("  ");
        // The text is two spaces, so it must be trimmed before the empty check for this to be
        // refused.
        click(text, R.id.btn_done);
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        assertNull(Text_Activity.collageBitmap);
    }

    @Test
    public void stickersAreAddedSelectedMovedDuplicatedAndDeleted() throws Exception {
        stickers(open(Name_Pic_Activity.class, null), NAME_PIC);
        stickers(open(Frame_Selected_Activity.class, new Intent().putExtra("id", 0)), FRAME_SELECTED);
        stickers(open(Frame_Edit_Activity.class, null), FRAME_EDIT);
    }

    private static void stickers(Activity editor, int[] ids) throws Exception {
        // Unlocks the second sticker, then duplicates it, drags the copy, deletes the original
        // from under it and deletes the copy.
        ViewGroup canvas = editor.findViewById(ids[0]);
        int layers = canvas.getChildCount();
        click(editor, ids[7]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View lock = ((GridView) dialog.findViewById(R.id.gridStickerList)).getChildAt(1).findViewById(R.id.sticker_lock);
        lock.performClick();
        Host.run(300);
        assertEquals(View.GONE, lock.getVisibility());
        assertFalse(dialog.isShowing());
        // A new sticker sits centred, scaled to half the canvas: corners (l, t) to (r, b).
        Bitmap art = BitmapFactory.decodeResource(editor.getResources(), FrameCatalog.frameIds.get(1));
        // Scale s fits the art into half the canvas. Example: canvas 800x600 with art 200x100
        // gives s = min(2, 3) = 2, a 400x200 sticker at l=200, t=200, r=600, b=400, and dx = -200,
        // dy = -50.
        float w = canvas.getWidth(), h = canvas.getHeight(), s = Math.min(w / 2 / art.getWidth(), h / 2 / art.getHeight());
        float l = (w - art.getWidth() * s) / 2, t = (h - art.getHeight() * s) / 2, r = w - l, b = h - t, dx = (l - r) / 2, dy = (t - b) / 4;
        // Tapping the new sticker's top-right corner duplicates it; the copy is the child after
        // it.
        touch(canvas, r, t);
        View copy = canvas.getChildAt(layers + 1);
        // Dragging from the centre moves the copy, which lies on top, left by half a sticker width
        // and up by a quarter of its height.
        touch(canvas, w / 2, h / 2, w / 2 + dx, h / 2 + dy);
        // This point is right of the moved copy's right edge (r + dx), so only the first sticker
        // lies under it, and the tap brings that sticker to the top.
        touch(canvas, r - 10, b - 10);
        // The first sticker's delete now lies under the moved copy: it works once the tapped sticker is on top.
        touch(canvas, l, t);
        assertEquals(layers + 1, canvas.getChildCount());
        assertSame(copy, canvas.getChildAt(layers));
        // A tap inside the copy near its bottom-left selects it; its top-left corner, shifted by
        // dx and dy, then deletes it.
        touch(canvas, l + dx + 20, b + dy - 20);
        touch(canvas, l + dx, t + dy);
        assertEquals(layers, canvas.getChildCount());
    }

    @Test
    public void exifOrientationTurnsOrMirrorsThePhoto() throws Exception {
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(jpeg));
        // Without an orientation tag, the same bitmap object comes back.
        assertSame(photo, Name_Pic_Activity.rotateBitmapByExif(photo, jpeg.getPath()));
        // Each case: the EXIF orientation, the expected size, and the matrix step that must appear
        // in the bitmap's description; 6, 3 and 8 turn the photo, while 2 and 4 mirror it
        // horizontally or vertically.
        String[][] cases = {{"6", "300x400", "rotate 90.0"}, {"3", "400x300", "rotate 180.0"}, {"8", "300x400", "rotate 270.0"},
                {"2", "400x300", "scale -1.0 1.0"}, {"4", "400x300", "scale 1.0 -1.0"}};
        for (String[] c : cases) {
            ExifInterface exif = new ExifInterface(jpeg.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, c[0]);
            exif.saveAttributes();
            Bitmap turned = Name_Pic_Activity.rotateBitmapByExif(photo, jpeg.getPath());
            assertEquals(c[1], turned.getWidth() + "x" + turned.getHeight());
            // Robolectric's legacy bitmaps tell the matrix they were drawn with.
            assertTrue(shadowOf(turned).getDescription().contains(c[2]));
        }
    }
}
