/*
 * Runs the frame editing screen: the user picks a frame thumbnail, tints it with the brightness
 * bar, sets an overlay image and its alpha, and adds stickers to save_layout. Stickers are either
 * drawables from a category dialog or a text bitmap returned by Text_Activity. They are
 * StickerView children of save_layout, mirrored in addedViews, and at most one is in edit mode
 * through currentSticker. Opening Text_Activity is gated by an interstitial chain, and a requested
 * sticker by a rewarded interstitial whose callbacks reach back through the static stickerDialog,
 * addImageSticker and recordStickerItem. Saving draws save_layout into a bitmap, writes it as a
 * JPEG, stores the bitmap and path in FrameCatalog and hands the share screen intent to AdManager.
 */
package elision.StylishnameM.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import elision.StylishnameM.Admob.AdConfig;
import elision.StylishnameM.Admob.AdHelper;
import elision.StylishnameM.Admob.AdManager;
import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Support.FrameCatalog;

import elision.photocollagedeveloper.StylishNM2017.R;

import app.effects.model.StickerItem;
import app.effects.sticker.SelectableItem;
import app.effects.sticker.StickerAdapter;
import app.effects.sticker.StickerClickListener;
import app.effects.sticker.StickerRequestListener;
import app.effects.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is passed to every StickerAdapter it builds as both listeners, so taps in the
 * sticker grid come back as onStickerSelected or onStickerRequested with a position into
 * FrameCatalog.frameIds.
 */
public class Frame_Edit_Activity extends Activity implements StickerClickListener, StickerRequestListener {
    /**
     * Parent of every sticker view and the view drawn into the saved image; it is reassigned in
     * each onCreate and read by the sticker methods, captureLayout and the delete listeners.
     */
    private static FrameLayout save_layout;
    /**
     * At most one sticker is in edit mode at a time, and this field holds it. It is null until the
     * first sticker is added, and again once the screen is destroyed.
     */
    public static StickerView currentSticker;
    /**
     * Only read in this file: whenever a sticker enters edit mode, a non-null item here is first
     * taken out of edit mode, so a sticker and this item are not both being edited.
     */
    public static SelectableItem currentSelectedItem;
    /**
     * Built anew by each showStickerDialog call; onStickerSelected, onStickerRequested and the ad
     * loader callbacks dismiss it through this static field, so it must have been created before
     * any of them runs.
     */
    public static Dialog stickerDialog;
    /**
     * Mirrors the StickerView children of save_layout. Every add and every onDelete updates both
     * together.
     */
    private static ArrayList<View> addedViews = new ArrayList<>();

    /**
     * Static, so entries stay across visits to this screen: onDestroy clears addedViews but none
     * of these five lists. Each entry holds only the index that recordStickerItem was given.
     */
    public static ArrayList<StickerItem> layer1Items = new ArrayList<>();
    public static ArrayList<StickerItem> layer2Items = new ArrayList<>();
    public static ArrayList<StickerItem> layer3Items = new ArrayList<>();
    public static ArrayList<StickerItem> layer4Items = new ArrayList<>();
    public static ArrayList<StickerItem> layer5Items = new ArrayList<>();

    /**
     * Chooses the list recordStickerItem appends to; it is public and static, and this file only
     * reads it, so here it stays 1 unless other code sets it.
     */
    public static int currentLayer = 1;

    /**
     * Records a sticker position in the list of currentLayer. Only currentLayer values 1 to 5
     * record anything; any other value records nothing.
     */
    static void recordStickerItem(int index) {
        // The checks are separate ifs, but currentLayer holds one value, so at most one branch
        // runs; for example currentLayer 3 with index 7 appends one StickerItem with frame index 7
        // to layer3Items and leaves the other lists alone.
        if (currentLayer == 1) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(index);
            layer1Items.add(stickerItem);
        }
        if (currentLayer == 2) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(index);
            layer2Items.add(stickerItem);
        }
        if (currentLayer == 3) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(index);
            layer3Items.add(stickerItem);
        }
        if (currentLayer == 4) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(index);
            layer4Items.add(stickerItem);
        }
        if (currentLayer == 5) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(index);
            layer5Items.add(stickerItem);
        }
    }
    /**
     * Shows the chosen frame; the brightness bar sets its color filter and the frame list sets its
     * image.
     */
    private ImageView frameSelected;
    /**
     * Twelve frame drawables; index 0 is shown when the screen opens, and each frameRecycler
     * position indexes this array directly, so the adapter and the click handler must keep using
     * the same array.
     */
    private final Integer[] mThumbIds = {
            R.drawable.love_f1, R.drawable.love_f2, R.drawable.love_f5, R.drawable.love_f6,
            R.drawable.love_f7, R.drawable.love_f8, R.drawable.love_f11,
            R.drawable.love_f13, R.drawable.love_f14, R.drawable.love_f16, R.drawable.love_f17, R.drawable.love_f18
    };
    private RecyclerView frameRecycler;
    private SeekBar brightnessSeek;
    /**
     * Overlay image set by EffectAdapter from FrameCatalog.overlayIds; the overlay bar changes its
     * image alpha.
     */
    public ImageView overlay;
    /**
     * Panel slid by showStickerDialog's animation and made visible by the sticker button.
     */
    private LinearLayout llDetail;
    /**
     * Replaced each time a sticker category is chosen, right after that category is loaded, so it
     * matches the list last loaded into FrameCatalog.frameIds.
     */
    private StickerAdapter stickerAdapter;
    private LinearLayout effectLayout;
    /**
     * Holds the first ad tried in showAdxAd or showAdmobAd, while fallbackInterstitial holds the fallback.
     * Both are set back to null when their callbacks finish with them.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd fallbackInterstitial;

    /**
     * Adds a sticker from a bitmap, used for the text image returned by Text_Activity; it matches
     * addImageSticker except for the image source, and duplicating passes the same bmp to a new
     * sticker.
     */
    private void addBitmapSticker(final Bitmap bmp) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bmp);

        // StickerView calls these on delete, select and duplicate; each listener captures its own
        // view, so it removes or selects the right one.
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                // Removes the view from both addedViews and save_layout, keeping the two in step.
                addedViews.remove(stickerView);
                save_layout.removeView(stickerView);
            }

            @Override
            public void onSelect(StickerView stickerView) {
                // Moves this view to the end of save_layout's children, so it draws above the
                // other stickers.
                stickerView.bringToFront();
                if (Frame_Edit_Activity.currentSelectedItem != null)
                    Frame_Edit_Activity.currentSelectedItem.setInEdit(false);
                // No null check here, unlike selectSticker; selectSticker set currentSticker when
                // this view was added, so it is non-null whenever a sticker can be tapped.
                Frame_Edit_Activity.currentSticker.setInEdit(false);
                Frame_Edit_Activity.currentSticker = stickerView;
                Frame_Edit_Activity.currentSticker.setInEdit(true);
            }

            @Override
            public void onDuplicate(StickerView stickerView) {

                // Adds a separate sticker from the same bitmap; the copy gets its own listener and
                // becomes the sticker in edit mode.
                addBitmapSticker(bmp);
            }
        });

        // Each sticker view is sized to the whole of save_layout.
        save_layout.addView(stickerView, new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        addedViews.add(stickerView);
        // Puts the new sticker in edit mode and takes the previous one out, so a newly added
        // sticker is the one being edited.
        selectSticker(stickerView);
    }

    /**
     * FrameCatalog.bitmap is set before the save is tried, so it changes even when saveBitmap
     * fails and the share screen is not opened; FrameCatalog.path is set inside saveBitmap.
     */
    private void saveAndShare() {
        Bitmap capturedLayout = captureLayout(save_layout);
        FrameCatalog.bitmap = capturedLayout;
        if (!saveBitmap(capturedLayout)) return;
        Intent intent = new Intent(Frame_Edit_Activity.this, Share_Page_Activity.class);

        // Opening Share_Page_Activity is handed to AdManager together with the intent rather than
        // started here.
        AdManager adManager = new AdManager(this);
        adManager.launchWithAds(intent, false);
    }

    /**
     * Draws the layout at its current size into a new ARGB_8888 bitmap, four bytes per pixel, so a
     * 1080 by 1080 layout needs 1080 × 1080 × 4 = 4,665,600 bytes; Bitmap.createBitmap throws
     * IllegalArgumentException if the layout has zero width or height.
     */
    private Bitmap captureLayout(FrameLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Closes the three bottom panels; the text, sticker and save buttons call it first so no panel
     * stays open behind what they do.
     */
    private void hidePanels() {
        frameRecycler.setVisibility(View.GONE);
        effectLayout.setVisibility(View.GONE);
        brightnessSeek.setVisibility(View.GONE);
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline; an
     * active network that is not yet connected also gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Writes to the app-name folder in external storage as yyyyMMdd_HHmmss.jpg at quality 100. Two
     * saves within the same second get the same name, and the second overwrites the first. A
     * failure is printed and shown, and the method returns false.
     */
    private boolean saveBitmap(Bitmap bitmap) {
        // Saves under the root of shared external storage, in a folder named by the app_name
        // string; mkdirs also returns false when the folder already exists, and its result is not
        // read.
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        dir.mkdirs();
        // The pattern gives 15 characters, date then 24-hour time in the device's default time
        // zone, followed by the .jpg extension.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        // Set before the write, so it names the new file even when the write fails and the method
        // returns false.
        FrameCatalog.path = (path.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fileName);
        // Try-with-resources closes the stream both on normal exit and on an exception.
        try (OutputStream fos = new FileOutputStream(outFile)) {
            // JPEG stores no alpha channel, so any transparency in the captured layout is lost in
            // the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The media scanner broadcast asks the system to index the new file so gallery apps
            // list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile)));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // Above 100 the frame is lightened with white, below 100 it is darkened with black
    private static PorterDuffColorFilter brightnessFilter(int level) {
        // Worked values: level 150 gives (50 × 255) / 100 = 127 with integer division, a
        // half-transparent white; level 40 gives (60 × 255) / 100 = 153 of black; level 0 gives
        // 255, full black; level 100 gives alpha 0 of white, leaving the frame unchanged.
        int alpha;
        if (level >= 100) {
            alpha = ((level - 100) * 255) / 100;
            // SRC_OVER lays the white over every pixel of the frame image, transparent ones
            // included.
            return new PorterDuffColorFilter(Color.argb(alpha, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        }
        alpha = ((100 - level) * 255) / 100;
        // SRC_ATOP lays the black only where the frame already has pixels, so its transparent
        // areas stay clear.
        return new PorterDuffColorFilter(Color.argb(alpha, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Keeps at most one sticker in edit mode: the previous sticker and any selected item leave
     * edit mode before the new one enters it; the null checks cover the first sticker of a screen.
     */
    private static void selectSticker(StickerView stickerView) {
        if (currentSticker != null) currentSticker.setInEdit(false);
        if (currentSelectedItem != null) currentSelectedItem.setInEdit(false);
        currentSticker = stickerView;
        stickerView.setInEdit(true);
    }

    private void showStickerDialog() {
        // Slides llDetail down by its own height; for example with save_layout at y 200 and
        // llDetail 300 pixels tall, it moves from offset 200 to 500 over 300 ms and, with
        // fillAfter, stays drawn there.
        TranslateAnimation animate = new TranslateAnimation(0, 0, save_layout.getY(), save_layout.getY() + llDetail.getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        llDetail.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE, not GONE, so the two controls are hidden but keep their place in the
                // layout.
                brightnessSeek.setVisibility(View.INVISIBLE);
                frameRecycler.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // dialog initialization
        stickerDialog = new Dialog(this, 5);
        // A window feature must be requested before setContentView, or the platform throws.
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setContentView(R.layout.sticker_dialog);
        // Tapping outside the dialog closes it, as the back view in its layout does.
        stickerDialog.setCanceledOnTouchOutside(true);
        View back = stickerDialog.findViewById(R.id.back_dialog);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerDialog.dismiss();
            }
        });

        ImageView gifView = stickerDialog.findViewById(R.id.gif1);

        // The promo image is made visible and loaded with Glide only for these two theme values;
        // for any other value its visibility stays as the layout sets it, yet the click listener
        // below is attached either way.
        if (AdConfig.bannerTheme.equalsIgnoreCase("qureka")) {
            gifView.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.qureka_gif).into(gifView);
        } else if (AdConfig.bannerTheme.equalsIgnoreCase("predchamp")) {
            gifView.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.predchamp_gif).into(gifView);
        }

        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens promoUrl in whichever app handles a view intent for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.promoUrl)));
            }
        });


        LinearLayout category1 = stickerDialog.findViewById(R.id.c1);
        LinearLayout category2 = stickerDialog.findViewById(R.id.c2);
        LinearLayout category3 = stickerDialog.findViewById(R.id.c3);
        LinearLayout category4 = stickerDialog.findViewById(R.id.c4);
        LinearLayout category5 = stickerDialog.findViewById(R.id.c5);
        final GridView gridView = stickerDialog.findViewById(R.id.gridStickerList);
        // Loads the first category before the adapter is built, so the grid opens on it; the
        // positions the adapter reports index FrameCatalog.frameIds, so the list must not change
        // between a tap and the lookup in the sticker callbacks.
        FrameCatalog.loadBbFrames();
        stickerAdapter = new StickerAdapter(getApplicationContext(), FrameCatalog.frameIds, this, this);
        gridView.setAdapter(stickerAdapter);
        // Each category button reloads FrameCatalog.frameIds with its category and builds a fresh
        // adapter over it, so grid positions and later lookups refer to the same category.
        category1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadBbFrames();
                stickerAdapter = new StickerAdapter(getApplicationContext(), FrameCatalog.frameIds, Frame_Edit_Activity.this, Frame_Edit_Activity.this);
                gridView.setAdapter(stickerAdapter);
            }
        });
        category2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadButterflyFrames();
                stickerAdapter = new StickerAdapter(getApplicationContext(), FrameCatalog.frameIds, Frame_Edit_Activity.this, Frame_Edit_Activity.this);
                gridView.setAdapter(stickerAdapter);
            }
        });
        category3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadHeartFrames();
                stickerAdapter = new StickerAdapter(getApplicationContext(), FrameCatalog.frameIds, Frame_Edit_Activity.this, Frame_Edit_Activity.this);
                gridView.setAdapter(stickerAdapter);
            }
        });
        category4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadFeatherFrames();
                stickerAdapter = new StickerAdapter(getApplicationContext(), FrameCatalog.frameIds, Frame_Edit_Activity.this, Frame_Edit_Activity.this);
                gridView.setAdapter(stickerAdapter);
            }
        });
        category5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadEmojiFrames();
                stickerAdapter = new StickerAdapter(getApplicationContext(), FrameCatalog.frameIds, Frame_Edit_Activity.this, Frame_Edit_Activity.this);
                gridView.setAdapter(stickerAdapter);
            }
        });

        // Shown after all listeners are set; each call creates a new dialog and replaces the
        // static field.
        stickerDialog.show();
    }

    /**
     * Public because AdmobLoader, AdxLoader and their content callbacks call it through their
     * activity field; frameId is a drawable resource id taken from FrameCatalog.frameIds.
     */
    public void addImageSticker(final int frameId) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(frameId);

        stickerView.setOperationListener(new StickerView.OperationListener() {
            // Same three operations as in addBitmapSticker, with duplicates rebuilt from the
            // resource id.
            @Override
            public void onDelete() {
                addedViews.remove(stickerView);
                save_layout.removeView(stickerView);
            }

            @Override
            public void onSelect(StickerView stickerView) {
                stickerView.bringToFront();
                if (Frame_Edit_Activity.currentSelectedItem != null)
                    Frame_Edit_Activity.currentSelectedItem.setInEdit(false);
                Frame_Edit_Activity.currentSticker.setInEdit(false);
                Frame_Edit_Activity.currentSticker = stickerView;
                Frame_Edit_Activity.currentSticker.setInEdit(true);
            }

            @Override
            public void onDuplicate(StickerView stickerView) {

                // The copy is built from the same resource id and becomes the sticker in edit
                // mode.
                addImageSticker(frameId);
            }
        });
        save_layout.addView(stickerView, new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        addedViews.add(stickerView);
        selectSticker(stickerView);
    }

    /**
     * Only takes currentSticker out of edit mode; the field itself stays set, so the next
     * selection still turns it off.
     */
    public void deselectSticker() {
        if (currentSticker != null)
            currentSticker.setInEdit(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_edit);

        FrameLayout adaptive_banner = findViewById(R.id.adaptive_banner);

        // Fills adaptive_banner through AdHelper.
        AdHelper adHelper = new AdHelper(Frame_Edit_Activity.this);
        adHelper.showBanner(adaptive_banner);

        SeekBar overlaySeek = findViewById(R.id.seekOverlay);
        effectLayout = findViewById(R.id.eff_viewLL);
        overlay = findViewById(R.id.iv_Overlay);
        RelativeLayout rlMain = findViewById(R.id.rl_main);
        frameSelected = findViewById(R.id.frame_sel);
        // The first frame is shown before any thumbnail is tapped.
        frameSelected.setImageResource(mThumbIds[0]);
        ImageView back = findViewById(R.id.back);
        frameRecycler = findViewById(R.id.frames_view);
        RecyclerView effectList = findViewById(R.id.eff_view);
        save_layout = findViewById(R.id.save_here);
        brightnessSeek = findViewById(R.id.seek);
        llDetail = findViewById(R.id.ll_detail);
        // All three panels start closed; the buttons below toggle them.
        hidePanels();
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        app.effects.ui.ImageAdapter imageAdapter = new app.effects.ui.ImageAdapter(mThumbIds);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameRecycler.setAdapter(imageAdapter);
        frameRecycler.setHasFixedSize(true);
        // Reuses the touch listener and click interface from Frame_Selected_Activity; a tapped
        // position indexes mThumbIds, which also feeds the thumbnails, so the two stay in step.
        frameRecycler.addOnItemTouchListener(new Frame_Selected_Activity.RecyclerTouchListener(this, frameRecycler, new Frame_Selected_Activity.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                frameSelected.setImageResource(mThumbIds[position]);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Each of the frame, effect and brightness buttons closes the other two panels and toggles
        // its own, so at most one is open after any of them is tapped.
        findViewById(R.id.frame_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectLayout.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.GONE);
                if (frameRecycler.getVisibility() == View.VISIBLE) {
                    frameRecycler.setVisibility(View.GONE);
                } else {
                    frameRecycler.setVisibility(View.VISIBLE);
                }
            }
        });

        findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanels();
                // equalsIgnoreCase accepts any letter case; request code 1111 on every path is
                // what onActivityResult checks before adding the text sticker.
                if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                    showAdmobAd();
                } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
                    showAdxAd();
                } else {
                    startActivityForResult(new Intent(Frame_Edit_Activity.this, Text_Activity.class), 1111);
                }


            }
        });


        findViewById(R.id.emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Panels are closed before the dialog opens, and llDetail is made visible while
                // its slide animation runs.
                hidePanels();
                showStickerDialog();
                llDetail.setVisibility(View.VISIBLE);
            }
        });

        // EffectAdapter gets the overlay view itself, so choosing an effect changes overlay
        // directly.
        app.effects.ui.EffectAdapter effectAdapter = new app.effects.ui.EffectAdapter(FrameCatalog.overlayIds, overlay);
        effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectList.setAdapter(effectAdapter);
        effectList.setHasFixedSize(true);

        findViewById(R.id.effect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameRecycler.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.GONE);
                if (effectLayout.getVisibility() == View.VISIBLE) {
                    effectLayout.setVisibility(View.GONE);
                } else {
                    effectLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // This is set before the listener is attached, so no filter is applied until the bar is
        // moved; brightnessFilter(100) leaves the frame unchanged too.
        brightnessSeek.setProgress(100);
        brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                frameSelected.setColorFilter(brightnessFilter(progressValue));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Image alpha runs from 0 to 255, so the starting 100 is about 100 / 255 ≈ 39% opaque; the
        // bar is set to the same value before its listener is attached, so view and bar agree from
        // the start.
        overlay.setImageAlpha(100);
        overlaySeek.setProgress(100);
        overlaySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The bar's progress is used as the alpha unchanged.
                overlay.setImageAlpha(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        findViewById(R.id.bright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the frame button, for the brightness bar.
                frameRecycler.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                if (brightnessSeek.getVisibility() == View.VISIBLE) {
                    brightnessSeek.setVisibility(View.GONE);
                } else {
                    brightnessSeek.setVisibility(View.VISIBLE);
                }
            }
        });
        // Measures save_layout with no size limit and lays it out at its measured size at 0,0, so
        // it has dimensions before the window's first layout pass; that pass lays it out again
        // afterwards.
        save_layout.setDrawingCacheEnabled(true);
        save_layout.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED), android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        save_layout.layout(0, 0, save_layout.getMeasuredWidth(), save_layout.getMeasuredHeight());
        save_layout.buildDrawingCache(true);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Panels close and the current sticker leaves edit mode before save_layout is
                // drawn, so the image is captured with no sticker in edit mode.
                hidePanels();
                deselectSticker();
                saveAndShare();
            }
        });

        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background outside a sticker ends editing.
                deselectSticker();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 1111 with RESULT_OK adds a sticker, so a cancelled Text_Activity adds nothing;
        // the bitmap comes from the static Text_Activity.collageBitmap, not from data.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            addBitmapSticker(Text_Activity.collageBitmap);
        }
    }

    /**
     * Shows an ad before opening Text_Activity. If there is no network, adEnabled is not "on", or
     * the canShowAd cooldown is running, the screen opens straight away. Ads are tried in this
     * order: adxInterstitialId, then admobInterstitialId, then the Facebook interstitial. Each
     * path that opens Text_Activity dismisses the loading dialog first.
     */
    private void showAdxAd() {
        // Final so the nested callbacks can capture them.
        final LoadingDialog loadingDialog;
        final AdRequest admobRequest;

        if (isNetworkAvailable()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.canShowAd) {

                    // One request is built and reused for both Google loads.
                    admobRequest = new AdRequest.Builder().build();
                    loadingDialog = new LoadingDialog(this, "Showing Ad...");
                    loadingDialog.setCancelable(false);
                    // Not cancelable, so the user waits on it until one of the callbacks below
                    // dismisses it.
                    loadingDialog.show();

                    // The load runs asynchronously; the result arrives later in one of the two
                    // callbacks, and nothing after this call in the method depends on it.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.adxInterstitialId, admobRequest, new InterstitialAdLoadCallback() {
                        // On failure, admobInterstitialId is tried next with the same request.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;


                            // The loading dialog stays up through this second load.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(Frame_Edit_Activity.this,AdConfig.
                                    admobInterstitialId, admobRequest, new InterstitialAdLoadCallback() {
                                // If this second load also fails, the Facebook interstitial is
                                // tried. Its onInterstitialDismissed and onError both open
                                // Text_Activity.
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                   fallbackInterstitial = null;

                                    // Built with facebookInterstitialId while the loading dialog
                                    // is still showing.
                                    InterstitialAd facebookAd = new com.facebook.ads.
                                            InterstitialAd(Frame_Edit_Activity.this, AdConfig.facebookInterstitialId);

                                    InterstitialAdListener listener = new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            // Interstitial ad displayed callback
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {


                                            // Dismissed only if still showing, since onAdLoaded
                                            // below may already have closed it before showing the
                                            // ad.
                                            if (loadingDialog != null) {
                                                if (loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                            // Unlike the Google paths, neither Facebook callback
                                            // sets canShowAd to false, so a Facebook ad starts no
                                            // cooldown.
                                            startActivityForResult(new Intent(Frame_Edit_Activity.this,
                                                    Text_Activity.class), 1111);

                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            if (loadingDialog != null) {
                                                if (loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                            startActivityForResult(new Intent(Frame_Edit_Activity.this,
                                                    Text_Activity.class), 1111);


                                        }

                                        // Here the loading dialog is closed and the ad shown;
                                        // Text_Activity waits for the dismissal.
                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Show the ad once it has loaded
                                            if (facebookAd.isAdLoaded() && facebookAd != null) {



                                                if (loadingDialog != null) {
                                                    if (loadingDialog.isShowing()) {
                                                        loadingDialog.dismiss();
                                                    }
                                                }
                                                facebookAd.show();

                                            }
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            // Ad clicked callback
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            // Ad impression logged callback
                                        }
                                    };


                                    // The listener is attached through the load configuration; its
                                    // callbacks run once loading finishes.
                                    facebookAd.loadAd(
                                            facebookAd.buildLoadAdConfig()
                                                    .withAdListener(listener)
                                                    .build());

                                }

                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                    // The loaded ad is shown at once and its content callback set
                                    // right after.
                                    fallbackInterstitial = ad;

                                    if (fallbackInterstitial != null) {
                                        fallbackInterstitial.show(Frame_Edit_Activity.this);
                                    }
                                    fallbackInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();


                                            if (loadingDialog != null) {
                                                if (loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                            startActivityForResult(new Intent(Frame_Edit_Activity.
                                                    this, Text_Activity.class), 1111);

                                            // Starts the cooldown. canShowAd stays false for
                                            // cooldownSeconds; for example, 30 gives 30 * 1000 =
                                            // 30000 ms, during which later taps open Text_Activity
                                            // with no ad. Long.parseLong throws if the value's
                                            // text is not a whole number.
                                            AdConfig.canShowAd = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.canShowAd = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);


                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            if (loadingDialog != null) {
                                                if (loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                            startActivityForResult(new Intent(Frame_Edit_Activity.
                                                    this, Text_Activity.class), 1111);
                                            // Sets the same cooldown as
                                            // onAdDismissedFullScreenContent, so the delay applies
                                            // whichever of the two callbacks runs.
                                            AdConfig.canShowAd = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.canShowAd = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                            // Cleared once the ad has failed to show; the other
                                            // callbacks use only loadingDialog, not this field.
                                            fallbackInterstitial = null;
                                        }

                                        @Override
                                        public void onAdImpression() {
                                            super.onAdImpression();

                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent();

                                            // Cleared once the ad has shown; the dismissal
                                            // callback that runs later uses only loadingDialog and
                                            // the cooldown, not this field.
                                            fallbackInterstitial = null;


                                        }
                                    });

                                }
                            });


                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            // First ad loaded: same steps as the fallback, show it, then set the
                            // callback that opens Text_Activity and starts the cooldown.
                            interstitialAd = ad;

                            if (interstitialAd != null) {
                                interstitialAd.show(Frame_Edit_Activity.this);
                            }
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();


                                    if (loadingDialog != null) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                    startActivityForResult(new Intent(Frame_Edit_Activity.
                                            this, Text_Activity.class), 1111);

                                    // Same cooldown as in the fallback path, started on dismissal.
                                    AdConfig.canShowAd = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.canShowAd = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    if (loadingDialog != null) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                    startActivityForResult(new Intent(Frame_Edit_Activity.
                                            this, Text_Activity.class), 1111);
                                    AdConfig.canShowAd = false;


                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.canShowAd = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);

                                    interstitialAd = null;

                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                    // Cleared once shown, as for fallbackInterstitial.
                                    interstitialAd = null;


                                }
                            });
                        }
                    });
                } else {
                    // Each of the three no-ad branches uses request code 1111, so onActivityResult
                    // treats the result alike however Text_Activity was reached.
                    startActivityForResult(new Intent(Frame_Edit_Activity.
                            this, Text_Activity.class), 1111);
                }
            } else {
                startActivityForResult(new Intent(Frame_Edit_Activity.
                        this, Text_Activity.class), 1111);
            }

        } else {
            startActivityForResult(new Intent(Frame_Edit_Activity.
                    this, Text_Activity.class), 1111);
        }

    }

    /**
     * Same guards and shape as showAdxAd with the two Google ids in the other order:
     * admobInterstitialId first, then adxInterstitialId. There is no Facebook stage: if the second
     * load also fails, onAdFailedToLoad closes the loading dialog and opens Text_Activity straight
     * away, without starting a cooldown.
     */
    private void showAdmobAd() {
        final LoadingDialog loadingDialog;
        final AdRequest admobRequest;

        if (isNetworkAvailable()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.canShowAd) {

                    admobRequest = new AdRequest.Builder().build();
                    loadingDialog = new LoadingDialog(this, "Showing Ad...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();

                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.admobInterstitialId, admobRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;


                            com.google.android.gms.ads.interstitial.InterstitialAd.load(Frame_Edit_Activity.this,AdConfig.
                                    adxInterstitialId, admobRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Second failure: no further ad is tried, the dialog closes,
                                    // Text_Activity opens and canShowAd is left as it is.
                                    fallbackInterstitial = null;
                                    if (loadingDialog != null) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                    startActivityForResult(new Intent(Frame_Edit_Activity.
                                            this, Text_Activity.class), 1111);
                                }

                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                    fallbackInterstitial = ad;

                                    if (fallbackInterstitial != null) {
                                        fallbackInterstitial.show(Frame_Edit_Activity.this);
                                    }
                                    fallbackInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();


                                            if (loadingDialog != null) {
                                                if (loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                            startActivityForResult(new Intent(Frame_Edit_Activity.
                                                    this, Text_Activity.class), 1111);
                                            // Cooldown as in showAdxAd, started on dismissal.
                                            AdConfig.canShowAd = false;


                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.canShowAd = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            if (loadingDialog != null) {
                                                if (loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                            startActivityForResult(new Intent(Frame_Edit_Activity.
                                                    this, Text_Activity.class), 1111);
                                            AdConfig.canShowAd = false;


                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.canShowAd = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                            fallbackInterstitial = null;
                                        }

                                        @Override
                                        public void onAdImpression() {
                                            super.onAdImpression();

                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent();

                                            fallbackInterstitial = null;


                                        }
                                    });

                                }
                            });


                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            // First load succeeded: handled as in showAdxAd, show then set the
                            // callback.
                            interstitialAd = ad;

                            if (interstitialAd != null) {
                                interstitialAd.show(Frame_Edit_Activity.this);
                            }
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();


                                    if (loadingDialog != null) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                    startActivityForResult(new Intent(Frame_Edit_Activity.
                                            this, Text_Activity.class), 1111);
                                    AdConfig.canShowAd = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.canShowAd = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    if (loadingDialog != null) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                    startActivityForResult(new Intent(Frame_Edit_Activity.
                                            this, Text_Activity.class), 1111);
                                    AdConfig.canShowAd = false;

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.canShowAd = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                    interstitialAd = null;

                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                    interstitialAd = null;


                                }
                            });
                        }
                    });
                } else {
                    // Cooldown running, ads off or no network: Text_Activity opens with no ad.
                    startActivityForResult(new Intent(Frame_Edit_Activity.
                            this, Text_Activity.class), 1111);
                }
            } else {
                startActivityForResult(new Intent(Frame_Edit_Activity.
                        this, Text_Activity.class), 1111);
            }

        } else {
            startActivityForResult(new Intent(Frame_Edit_Activity.
                    this, Text_Activity.class), 1111);
        }

    }

    /**
     * A tap on a sticker that needs no ad: it is added at once from the current frameIds list and
     * the picker closes; no index is recorded in the layer lists here.
     */
    @Override
    public void onStickerSelected(int position, FrameLayout lockOverlay) {
        addImageSticker(FrameCatalog.frameIds.get(position));
        stickerDialog.dismiss();
    }

    /**
     * For admob or adx, an ad is loaded with admobRewardedId or adxRewardedInterstitialId. The loader classes add
     * the sticker in both their success and failure callbacks. Any other network value adds the
     * sticker at once.
     */
    @Override
    public void onStickerRequested(final int position, final FrameLayout lockOverlay) {

        if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {

            // The dialog stays up until AdmobLoader dismisses it, on load failure or on load
            // success before the ad is shown.
            final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            // Only position travels in the loader; FrameCatalog.frameIds is read when a callback
            // runs, not now.
            RewardedInterstitialAd.load(this, AdConfig.admobRewardedId,
                    new AdRequest.Builder().build(), new AdmobLoader(this,
                            loadingDialog, position));


        } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {

            final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            // Same as the admob branch, with adxRewardedInterstitialId and AdxLoader.
            RewardedInterstitialAd.load(this, AdConfig.adxRewardedInterstitialId,
                    new AdRequest.Builder().build(), new AdxLoader(this,
                            loadingDialog, position));

        } else {
            // Any other network value: the sticker is added at once and nothing is recorded in the
            // layer lists.
            addImageSticker(FrameCatalog.frameIds.get(position));
            stickerDialog.dismiss();
            // stickerLayout is a static in StickerAdapter. Hiding it here matches what the content
            // callbacks do when they finish.
            StickerAdapter.stickerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only through the dialog's listener, whose super.onBackPressed
        // call finishes the activity.
        FrameCatalog.showAlertDialog("Are You Sure ? You Want to Exit ? If Yes then your progress is loss.", "Exit Alert!!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls the Activity implementation directly, skipping this override, so the
                // dialog is not shown again.
                Frame_Edit_Activity.super.onBackPressed();

            }
        }, this);
    }

    /**
     * Lets go of this screen's stickers. save_layout and stickerDialog stay set, because ad
     * callbacks that answer late still reach them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // addedViews is static, so clearing it keeps the next instance of this screen from holding
        // these views.
        addedViews.clear();
        currentSticker = null;
    }
}
