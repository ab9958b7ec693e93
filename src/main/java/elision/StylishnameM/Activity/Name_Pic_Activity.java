/*
 * Runs a photo editor screen where the user picks an image and decorates it. The picked image is
 * corrected for its EXIF orientation and shown under a frame layer and an overlay layer, with seek
 * bars for brightness and overlay opacity. Image stickers come from a category dialog, and text
 * stickers are the bitmap Text_Activity leaves in collageBitmap when it returns RESULT_OK. Sticker
 * views are appended to canvasLayout and tracked in stickerViews, while the static selectedSticker
 * and selectedText mark the one item in edit mode. Opening text entry or unlocking a sticker may
 * first load an ad, depending on AdConfig, with a shared cooldown flag. Saving draws canvasLayout
 * into a bitmap, writes it as a JPEG, stores it in FrameCatalog and moves on to the share screen.
 */
package elision.StylishnameM.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import elision.photocollagedeveloper.StylishNM2017.R;

import elision.StylishnameM.Admob.AdConfig;
import elision.StylishnameM.Admob.AdHelper;
import elision.StylishnameM.Admob.AdManager;
import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Support.FrameCatalog;

import app.effects.sticker.SelectableItem;
import app.effects.sticker.StickerAdapter;
import app.effects.sticker.StickerClickListener;
import app.effects.sticker.StickerRequestListener;
import app.effects.sticker.StickerView;
import app.effects.ui.EffectAdapter;
import app.effects.ui.ImageAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Editor screen for one picked photo, with a frame, an overlay effect, brightness, image stickers
 * and text stickers, all stacked inside canvasLayout. Saving renders canvasLayout as it is drawn
 * at that moment. Because selectedSticker and selectedText are static, they are shared by every
 * instance of this screen; onDestroy lets go of the sticker.
 */
public class Name_Pic_Activity extends Activity implements StickerClickListener, StickerRequestListener {
    /**
     * The sticker currently in edit mode, or null when none has been picked yet. selectSticker and
     * the onSelect callbacks set it, deselectSticker only switches its edit mode off, and
     * onDestroy clears it.
     */
    public static StickerView selectedSticker = null;
    /**
     * The text item whose edit mode is switched off whenever a sticker gets selected. This class
     * only reads it and never assigns it.
     */
    public static SelectableItem selectedText = null;
    /**
     * The last photo decoded from the picker after EXIF correction. onActivityResult shows it in
     * galleryImage.
     */
    private Bitmap selectedBitmap;
    /**
     * Built by showStickerDialog. The grid click, onStickerSelected and onStickerRequested all
     * dismiss it, so they rely on the dialog having been opened first.
     */
    Dialog stickerDialog;
    private LinearLayout detailLayout;
    private LinearLayout effectsLayout;
    private RecyclerView framesRecycler;
    private ImageView frameImage;
    private ImageView galleryImage;
    private ImageView overlayImage;
    private RelativeLayout rootLayout;
    private RelativeLayout canvasLayout;
    private RecyclerView effectsRecycler;
    private SeekBar brightnessSeek;
    private StickerAdapter stickerAdapter;
    /**
     * Interstitial from the second ad unit tried. It is set only after the first unit fails to
     * load, and cleared on load failure, on show failure or once the ad is showing.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd fallbackAd;
    /**
     * Interstitial from the first ad unit tried. It is set on load, and cleared when it fails to
     * show or once it is showing.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd firstAd;
    private SeekBar overlaySeek;
    /**
     * Frame drawables for the horizontal frame strip. The adapter position indexes this array
     * directly, and entry 0 clears the frame instead of drawing one.
     */
    private final Integer[] frameResIds = {R.drawable.noframe, R.drawable.b_1, R.drawable.b_2, R.drawable.b_3, R.drawable.b_4, R.drawable.b_5, R.drawable.b_6, R.drawable.b_7, R.drawable.b_8, R.drawable.b_9, R.drawable.b_10, R.drawable.b_11, R.drawable.b_12, R.drawable.b_13, R.drawable.b_14, R.drawable.b_15};
    /**
     * Sticker views now on canvasLayout. A view is added when it is created and removed by its own
     * delete callback, so this list and the layout hold the same stickers.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();

    /**
     * Creates a sticker from a drawable, wires its delete, select and duplicate callbacks, puts it
     * on top of canvasLayout and gives it edit mode. Duplicate calls addSticker again with the
     * same resId, so the copy is a fresh sticker built from that drawable. The original's
     * position, size or rotation is not passed along.
     */
    final void addSticker(int resId) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(resId);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                // The view is removed from both the list and the layout, which keeps the two in
                // step.
                Name_Pic_Activity.this.stickerViews.remove(stickerView);
                Name_Pic_Activity.this.canvasLayout.removeView(stickerView);
            }

            @Override
            public void onSelect(StickerView view) {
                // bringToFront moves this child to the end of canvasLayout's child order, so it
                // draws above the other stickers on screen and in the saved bitmap.
                view.bringToFront();
                // The text item and the sticker that was selected before lose edit mode before
                // this one gains it, so only one item at a time shows edit handles.
                if (Name_Pic_Activity.selectedText != null) {
                    Name_Pic_Activity.selectedText.setInEdit(false);
                }
                Name_Pic_Activity.selectedSticker.setInEdit(false);
                Name_Pic_Activity.selectedSticker = view;
                view.setInEdit(true);
            }

            @Override
            public void onDuplicate(StickerView original) {
                Name_Pic_Activity.this.addSticker(resId);
            }
        });
        // Each sticker view fills the whole canvas. Views added later draw
        // above earlier ones.
        this.canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.stickerViews.add(stickerView);
        // Selecting at once turns off any earlier sticker or text item, so the new sticker is the
        // one the user is editing.
        selectSticker(stickerView);
    }

    /**
     * Works like addSticker but takes a bitmap. onActivityResult uses it for the text image
     * returned by Text_Activity.
     */
    private void addStickerBitmap(final Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                Name_Pic_Activity.this.stickerViews.remove(stickerView);
                Name_Pic_Activity.this.canvasLayout.removeView(stickerView);
            }

            @Override
            public void onSelect(StickerView view) {
                view.bringToFront();
                if (Name_Pic_Activity.selectedText != null) {
                    Name_Pic_Activity.selectedText.setInEdit(false);
                }
                Name_Pic_Activity.selectedSticker.setInEdit(false);
                Name_Pic_Activity.selectedSticker = view;
                view.setInEdit(true);
            }

            @Override
            public void onDuplicate(StickerView original) {
                // The duplicate reuses the same Bitmap object, so both stickers display one shared
                // bitmap.
                Name_Pic_Activity.this.addStickerBitmap(bitmap);
            }
        });
        this.canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.stickerViews.add(stickerView);
        selectSticker(stickerView);
    }

    /**
     * Binds the fields from the name_pic layout. It must run after setContentView and before any
     * listener in onCreate touches these fields.
     */
    private void bindViews() {
        this.overlaySeek = findViewById(R.id.seekOverlay);
        this.overlayImage = findViewById(R.id.iv_Overlay);
        this.effectsLayout = findViewById(R.id.eff_viewLL);
        this.rootLayout = findViewById(R.id.rl_main);
        this.galleryImage = findViewById(R.id.gal_here);
        // When Category_Activity left a picked bitmap, it is shown at once, so the "Please Select
        // Image" checks pass without using the picker.
        if (Category_Activity.pickedBitmap != null) this.galleryImage.setImageBitmap(Category_Activity.pickedBitmap);
        this.frameImage = findViewById(R.id.f_here);
        this.canvasLayout = findViewById(R.id.relative);
        this.framesRecycler = findViewById(R.id.frames_view);
        this.effectsRecycler = findViewById(R.id.eff_view);
        this.brightnessSeek = findViewById(R.id.seek);
    }

    /**
     * Renders the canvas, publishes the bitmap in FrameCatalog.bitmap and saves it. Only when
     * saveBitmap returns true does it start Share_Page_Activity through AdManager.
     */
    private void shareImage() {
        Bitmap bitmap = layoutToBitmap(this.canvasLayout);
        // The bitmap is stored here before saving, so FrameCatalog.bitmap holds it even when the
        // save fails.
        elision.StylishnameM.Support.FrameCatalog.bitmap = bitmap;
        if (!saveBitmap(bitmap)) return;
        Intent intent = new Intent(this, Share_Page_Activity.class);
        new AdManager(this).launchWithAds(intent, false);
    }

    /**
     * horizontal mirrors left to right and vertical mirrors top to bottom. The scale is about the origin, and
     * createBitmap moves the result back into positive bounds, so the output keeps the input size.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1.0f : 1.0f, vertical ? -1.0f : 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws the layout at its current laid-out size into a new ARGB_8888 bitmap, so anything
     * visible in it is captured, including a sticker still in edit mode. A width or height of 0
     * makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap layoutToBitmap(RelativeLayout relativeLayout) {
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        relativeLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Sticker, text and save call this so that none of these panels stays open
     * behind a dialog or ends up in the saved image.
     */
    private void hideEditorViews() {
        this.brightnessSeek.setVisibility(View.GONE);
        this.effectsLayout.setVisibility(View.GONE);
        this.framesRecycler.setVisibility(View.GONE);
    }

    private boolean isNetworkAvailable() {
        // Returns false when there is no active
        // network, and also when the network is present but not connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Applies the EXIF orientation of the file at the given path to the bitmap.
    public static Bitmap rotateBitmapByExif(Bitmap bitmap, String path) throws IOException {
        // A missing Orientation tag reads as 1, which returns the input unchanged. Values 5 and 7
        // and any unknown value also come back unchanged, as does an unknown (null) path. An
        // unreadable path makes ExifInterface throw IOException to the caller.
        if (path == null) return bitmap;
        ExifInterface exifInterface = new ExifInterface(path);
        // A missing tag falls back to ORIENTATION_NORMAL, the default passed as the second
        // argument. Example: a 4000×3000 bitmap tagged ROTATE_90 comes back as 3000×4000, turned a
        // quarter turn clockwise.
        int attributeInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // The nested checks test one orientation at a time, and a match returns at once.
        // FLIP_HORIZONTAL mirrors left to right, ROTATE_180 turns the image half round,
        // FLIP_VERTICAL mirrors top to bottom, and ROTATE_90 or ROTATE_270 rotate by that many
        // degrees.
        if (attributeInt != ExifInterface.ORIENTATION_FLIP_HORIZONTAL) {
            if (attributeInt != ExifInterface.ORIENTATION_ROTATE_180) {
                if (attributeInt != ExifInterface.ORIENTATION_FLIP_VERTICAL) {
                    if (attributeInt != ExifInterface.ORIENTATION_ROTATE_90) {
                        return attributeInt != ExifInterface.ORIENTATION_ROTATE_270 ? bitmap : rotateBitmap(bitmap, 270.0f);
                    }
                    return rotateBitmap(bitmap, 90.0f);
                }
                return flipBitmap(bitmap, false, true);
            }
            return rotateBitmap(bitmap, 180.0f);
        }
        return flipBitmap(bitmap, true, false);
    }

    /**
     * A positive angle turns the image clockwise on screen about the origin. createBitmap maps the
     * source bounds through the matrix and shifts the result to start at 0,0, so 90 or 270 degrees
     * swap width and height, while 180 keeps them.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes a JPEG at quality 100 to <external storage>/<app_name>/yyyyMMdd_HHmmss.jpg. Two saves
     * within the same second get the same name, and the second overwrites the first. Returns false
     * when the write fails.
     */
    private boolean saveBitmap(Bitmap bitmap) {
        // The folder is named after the app_name string and sits directly under the external
        // storage root.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File dir = new File(externalStorageDirectory.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        // The result of mkdirs is not checked. If the folder cannot be created, opening the
        // FileOutputStream below throws, and the method returns false.
        dir.mkdirs();
        // The timestamp has one-second resolution and uses the default locale and time zone.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        // Set before the write is attempted, so it holds this path even when writing fails. A
        // failure is printed and shown, and the share screen does not open.
        elision.StylishnameM.Support.FrameCatalog.path = externalStorageDirectory.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fileName;
        // Any exception, I/O or security alike, lands in the one catch below. try-with-resources
        // closes the stream on that path too.
        try (FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
            // Quality 100 is the lowest JPEG compression. JPEG keeps no alpha channel, so
            // transparent areas of the ARGB bitmap lose their transparency in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The scan broadcast asks the media scanner to index the new file so gallery apps can
            // find it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // Progress above 100 lightens the image with white, below 100 darkens it with black.
    private static PorterDuffColorFilter brightnessFilter(int progress) {
        // Example: progress 150 lays white at alpha (50*255)/100 = 127 over the image, and
        // progress 40 lays black at alpha (60*255)/100 = 153. Progress 100 gives alpha 0, which
        // leaves the image unchanged.
        if (progress >= 100) {
            return new PorterDuffColorFilter(Color.argb(((progress - 100) * 255) / 100, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        }
        // SRC_ATOP puts the black only where the image has alpha, so transparent pixels stay
        // clear. With SRC_OVER, the white layer tints every pixel, transparent ones included.
        return new PorterDuffColorFilter(Color.argb(((100 - progress) * 255) / 100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Gives the sticker passed in sole edit mode. The previous sticker and the text item each lose
     * it after a null check, then the new sticker gains it. Passing the sticker that is already
     * selected switches it off and straight back on.
     */
    private void selectSticker(StickerView stickerView) {
        StickerView previousSticker = selectedSticker;
        if (previousSticker != null) {
            previousSticker.setInEdit(false);
        }
        SelectableItem selectableItem = selectedText;
        if (selectableItem != null) {
            selectableItem.setInEdit(false);
        }
        selectedSticker = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Slides detailLayout down, then builds a dialog with the first category's stickers and five
     * category buttons that reload the grid. Each category click refills the static
     * FrameCatalog.frameIds, so any position reported later by the grid or the adapter indexes
     * whichever category was loaded last.
     */
    private void showStickerDialog() {
        // The Y offsets are relative to detailLayout. It starts offset by canvasLayout's Y and
        // ends further down by detailLayout's own height.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, this.canvasLayout.getY(), this.canvasLayout.getY() + this.detailLayout.getHeight());
        translateAnimation.setDuration(300L);
        // fillAfter keeps detailLayout drawn at the end position after 300 ms. A view animation
        // moves only the drawing, so its touch area stays where the layout put it.
        translateAnimation.setFillAfter(true);
        this.detailLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps these panels' layout space, unlike the GONE used in
                // hideEditorViews.
                Name_Pic_Activity.this.brightnessSeek.setVisibility(View.INVISIBLE);
                Name_Pic_Activity.this.framesRecycler.setVisibility(View.INVISIBLE);
            }
        });
        Dialog dialog = new Dialog(this, 5);
        this.stickerDialog = dialog;
        // The no-title feature must be requested before setContentView, or the dialog
        // throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.stickerDialog.setContentView(R.layout.sticker_dialog);
        this.stickerDialog.setCanceledOnTouchOutside(true);
        this.stickerDialog.findViewById(R.id.back_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Name_Pic_Activity.this.stickerDialog.dismiss();
            }
        });
        final ImageView promoGifView = this.stickerDialog.findViewById(R.id.gif1);
        // AdConfig.bannerTheme must be non-null here, or this throws NullPointerException. For any
        // value other than the two matched, the image keeps its layout visibility, yet its click
        // still opens AdConfig.promoUrl.
        if (AdConfig.bannerTheme.equalsIgnoreCase("qureka")) {
            promoGifView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(R.drawable.qureka_gif).into(promoGifView);
        } else if (AdConfig.bannerTheme.equalsIgnoreCase("predchamp")) {
            promoGifView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(R.drawable.predchamp_gif).into(promoGifView);
        }
        promoGifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses whatever AdConfig.promoUrl holds. If no activity can handle ACTION_VIEW
                // for that Uri, startActivity throws ActivityNotFoundException.
                Name_Pic_Activity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.promoUrl)));
            }
        });
        LinearLayout category1 = this.stickerDialog.findViewById(R.id.c1);
        LinearLayout category2 = this.stickerDialog.findViewById(R.id.c2);
        LinearLayout category3 = this.stickerDialog.findViewById(R.id.c3);
        LinearLayout category4 = this.stickerDialog.findViewById(R.id.c4);
        LinearLayout category5 = this.stickerDialog.findViewById(R.id.c5);
        final GridView gridView = this.stickerDialog.findViewById(R.id.gridStickerList);
        // The dialog opens on the first category. This activity is passed to StickerAdapter for
        // both listener parameters, so the adapter's callbacks land in onStickerSelected and
        // onStickerRequested.
        FrameCatalog.loadBbFrames();
        this.stickerAdapter = new StickerAdapter(getApplicationContext(), FrameCatalog.frameIds, this, this);
        gridView.setAdapter(this.stickerAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap on a grid cell adds the sticker from the category loaded now and closes
                // the dialog, with no ad on this route.
                Name_Pic_Activity.this.addSticker(FrameCatalog.frameIds.get(position).intValue());
                Name_Pic_Activity.this.stickerDialog.dismiss();
            }
        });
        category1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new adapter is built because frameIds has just been refilled. Setting it makes
                // the grid reload the new list from the top.
                FrameCatalog.loadBbFrames();
                Name_Pic_Activity.this.stickerAdapter = new StickerAdapter(Name_Pic_Activity.this.getApplicationContext(), FrameCatalog.frameIds, Name_Pic_Activity.this, Name_Pic_Activity.this);
                gridView.setAdapter(Name_Pic_Activity.this.stickerAdapter);
            }
        });
        category2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadButterflyFrames();
                Name_Pic_Activity.this.stickerAdapter = new StickerAdapter(Name_Pic_Activity.this.getApplicationContext(), FrameCatalog.frameIds, Name_Pic_Activity.this, Name_Pic_Activity.this);
                gridView.setAdapter(Name_Pic_Activity.this.stickerAdapter);
            }
        });
        category3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadHeartFrames();
                Name_Pic_Activity.this.stickerAdapter = new StickerAdapter(Name_Pic_Activity.this.getApplicationContext(), FrameCatalog.frameIds, Name_Pic_Activity.this, Name_Pic_Activity.this);
                gridView.setAdapter(Name_Pic_Activity.this.stickerAdapter);
            }
        });
        category4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadFeatherFrames();
                Name_Pic_Activity.this.stickerAdapter = new StickerAdapter(Name_Pic_Activity.this.getApplicationContext(), FrameCatalog.frameIds, Name_Pic_Activity.this, Name_Pic_Activity.this);
                gridView.setAdapter(Name_Pic_Activity.this.stickerAdapter);
            }
        });
        category5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadEmojiFrames();
                Name_Pic_Activity.this.stickerAdapter = new StickerAdapter(Name_Pic_Activity.this.getApplicationContext(), FrameCatalog.frameIds, Name_Pic_Activity.this, Name_Pic_Activity.this);
                gridView.setAdapter(Name_Pic_Activity.this.stickerAdapter);
            }
        });
        this.stickerDialog.show();
    }

    /**
     * Shows an interstitial, if the gates allow, before opening Text_Activity with request 1111.
     * With no network, ads not "on", or the cooldown still running, it opens Text_Activity at
     * once. Otherwise it shows a non-cancellable loading dialog and loads the interstitial unit.
     * On failure it loads the unit in admobRewardedId as an interstitial. When both fail, it opens
     * Text_Activity with no ad.
     */
    private void showAdmobThenText() {
        if (isNetworkAvailable()) {
            // adEnabled is compared to "on" ignoring case. A null value throws
            // NullPointerException here.
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.cooldownPassed) {
                    // One AdRequest is built and reused for the first load and the fallback load.
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    // Loading runs asynchronously. The method returns right after starting it, and
                    // the callbacks below finish the flow.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The first unit failed, so the fallback unit is tried with the same
                            // request.
                            Name_Pic_Activity.this.firstAd = null;
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(Name_Pic_Activity.this, AdConfig.admobRewardedId, adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError2) {
                                    Name_Pic_Activity.this.fallbackAd = null;
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    // Both units failed to load, so text entry opens without an
                                    // ad, and no cooldown is started on this path.
                                    Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                }

                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                    // The ad is shown as soon as it loads. The loading dialog
                                    // stays behind it until the ad is closed or fails to show.
                                    Name_Pic_Activity.this.fallbackAd = ad;
                                    if (Name_Pic_Activity.this.fallbackAd != null) {
                                        Name_Pic_Activity.this.fallbackAd.show(Name_Pic_Activity.this);
                                    }
                                    Name_Pic_Activity.this.fallbackAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // When the user closes the ad, the loading dialog
                                            // goes, text entry opens, and ads are blocked until
                                            // cooldownSeconds have passed.
                                            super.onAdDismissedFullScreenContent();
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                            AdConfig.cooldownPassed = false;
                                            // Example: cooldownSeconds "30" gives a 30000 ms
                                            // delay, while a non-numeric string makes parseLong
                                            // throw NumberFormatException. The Handler is bound to
                                            // the main thread's Looper, so the reset still runs
                                            // after this activity is gone.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.cooldownPassed = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            // A failure to show is handled like a dismissal, with
                                            // the same cooldown.
                                            Name_Pic_Activity.this.fallbackAd = null;
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                            AdConfig.cooldownPassed = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.cooldownPassed = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                        }

                                        @Override
                                        public void onAdImpression() {
                                            super.onAdImpression();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent();
                                            // The reference is dropped once the ad is showing,
                                            // because an interstitial object is shown only once.
                                            // The dismiss callback still fires later.
                                            Name_Pic_Activity.this.fallbackAd = null;
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            Name_Pic_Activity.this.firstAd = ad;
                            // Uses the same show, dismiss and cooldown handling as the fallback
                            // unit above.
                            if (Name_Pic_Activity.this.firstAd != null) {
                                Name_Pic_Activity.this.firstAd.show(Name_Pic_Activity.this);
                            }
                            Name_Pic_Activity.this.firstAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                    AdConfig.cooldownPassed = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.cooldownPassed = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    Name_Pic_Activity.this.firstAd = null;
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                    AdConfig.cooldownPassed = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.cooldownPassed = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    Name_Pic_Activity.this.firstAd = null;
                                }
                            });
                        }
                    });
                    return;
                }
                // The cooldown is still running, so the ad is skipped.
                startActivityForResult(new Intent(this, Text_Activity.class), 1111);
                return;
            }
            // Ads are not "on", so the ad is skipped.
            startActivityForResult(new Intent(this, Text_Activity.class), 1111);
            return;
        }
        // There is no connected network, so the ad is skipped.
        startActivityForResult(new Intent(this, Text_Activity.class), 1111);
    }

    /**
     * Uses the same gates and loading dialog as showAdmobThenText, but tries the units in the
     * other order: admobRewardedId first, then admobInterstitialId. If both fail, it loads an
     * interstitial from the second ad library with facebookInterstitialId.
     */
    private void showAdxThenText() {
        if (isNetworkAvailable()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.cooldownPassed) {
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.admobRewardedId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Name_Pic_Activity.this.firstAd = null;
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(Name_Pic_Activity.this, AdConfig.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError2) {
                                    Name_Pic_Activity.this.fallbackAd = null;
                                    // Third attempt. The loading dialog stays up until this ad
                                    // loads or reports an error.
                                    final InterstitialAd facebookAd = new InterstitialAd(Name_Pic_Activity.this, AdConfig.facebookInterstitialId);
                                    facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // The ad is shown only if the library reports it
                                            // loaded. Here the loading dialog is dismissed before
                                            // the ad shows, while on the interstitial paths it
                                            // stays behind the ad.
                                            if (facebookAd.isAdLoaded() && facebookAd != null) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                                facebookAd.show();
                                            }
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            // On an error, text entry opens without an ad.
                                            Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            // Closing this ad opens text entry. No cooldown is
                                            // started on this path.
                                            Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                        }
                                    }).build());
                                }

                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                    Name_Pic_Activity.this.fallbackAd = ad;
                                    if (Name_Pic_Activity.this.fallbackAd != null) {
                                        Name_Pic_Activity.this.fallbackAd.show(Name_Pic_Activity.this);
                                    }
                                    Name_Pic_Activity.this.fallbackAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                            AdConfig.cooldownPassed = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.cooldownPassed = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            Name_Pic_Activity.this.fallbackAd = null;
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                            AdConfig.cooldownPassed = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.cooldownPassed = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                        }

                                        @Override
                                        public void onAdImpression() {
                                            super.onAdImpression();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent();
                                            Name_Pic_Activity.this.fallbackAd = null;
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            Name_Pic_Activity.this.firstAd = ad;
                            if (Name_Pic_Activity.this.firstAd != null) {
                                Name_Pic_Activity.this.firstAd.show(Name_Pic_Activity.this);
                            }
                            Name_Pic_Activity.this.firstAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                    AdConfig.cooldownPassed = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.cooldownPassed = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    Name_Pic_Activity.this.firstAd = null;
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                                    AdConfig.cooldownPassed = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.cooldownPassed = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    Name_Pic_Activity.this.firstAd = null;
                                }
                            });
                        }
                    });
                    return;
                }
                startActivityForResult(new Intent(this, Text_Activity.class), 1111);
                return;
            }
            startActivityForResult(new Intent(this, Text_Activity.class), 1111);
            return;
        }
        startActivityForResult(new Intent(this, Text_Activity.class), 1111);
    }

    /**
     * Queries the "_data" column (MediaStore.MediaColumns.DATA) for the first row. Returns null
     * when the provider gives no cursor, has no such column or no row.
     */
    public String getRealPathFromUri(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        // getColumnIndex returns -1 when the column is absent. The check turns that into null
        // before moveToFirst runs, and moveToFirst is false on an empty cursor.
        String path = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        cursor.close();
        return path;
    }

    /**
     * Turns off edit mode on the selected sticker but keeps the reference, so a later
     * selectSticker still switches it off first. The text item is left as it is.
     */
    public void deselectSticker() {
        StickerView stickerView = selectedSticker;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
    }

    /**
     * position indexes FrameCatalog.frameIds of the category loaded most recently in the sticker dialog.
     */
    @Override
    public void onStickerSelected(int position, FrameLayout lockOverlay) {
        addSticker(FrameCatalog.frameIds.get(position).intValue());
        this.stickerDialog.dismiss();
    }

    /**
     * Handles a sticker that needs an ad first. For "admob" or "adx" it shows a non-cancellable
     * loading dialog and loads a rewarded interstitial, handing this activity, the dialog and the
     * position to that network's load callback class. For any other network it adds the sticker at
     * once, closes the dialog and hides StickerAdapter.stickerLayout.
     */
    @Override
    public void onStickerRequested(int position, FrameLayout lockOverlay) {
        if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
            LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            RewardedInterstitialAd.load(this, AdConfig.admobRewardedId, new AdRequest.Builder().build(), new AdmobLoadCallback(this, loadingDialog, position));
            return;
        }
        if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
            LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            RewardedInterstitialAd.load(this, AdConfig.adxRewardedInterstitialId, new AdRequest.Builder().build(), new AdxLoadCallback(this, loadingDialog, position));
            return;
        }
        addSticker(FrameCatalog.frameIds.get(position).intValue());
        this.stickerDialog.dismiss();
        // stickerLayout is reached through the class, so this hides the one view that all
        // StickerAdapter instances share.
        StickerAdapter.stickerLayout.setVisibility(View.GONE);
    }

    /**
     * Two results are handled. Request 1212 from the picker replaces the photo, and request 1111
     * from Text_Activity adds its bitmap as a sticker. Other codes and non-OK results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1212 is the photo picker started from the start button. If the
        // stream cannot be opened, the photo shown stays as it was.
        if (requestCode == 1212 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (inputStream == null) return;
            // The image is decoded at full resolution with no sampling, and ARGB_8888 takes 4
            // bytes per pixel. Example: a 4000×3000 photo takes 48,000,000 bytes. decodeStream
            // returns null when the data is not an image it can read.
            Bitmap decoded = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
                // If closing or EXIF reading throws IOException, selectedBitmap keeps its previous
                // value, and that older bitmap is shown below.
                this.selectedBitmap = rotateBitmapByExif(decoded, getRealPathFromUri(uri));
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            this.galleryImage.setImageBitmap(this.selectedBitmap);
            return;
        }
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // collageBitmap is a static field on Text_Activity, read only after that screen
            // returns RESULT_OK. The object it holds becomes the sticker's image.
            addStickerBitmap(Text_Activity.collageBitmap);
        }
    }

    /**
     * Asks for confirmation through FrameCatalog.showAlertDialog before leaving. The on-screen
     * back button finishes the screen directly, without this prompt.
     */
    @Override
    public void onBackPressed() {
        elision.StylishnameM.Support.FrameCatalog.showAlertDialog("Are You Sure ? You Want to Exit ? If Yes then your progress is loss.", "Exit Alert!!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Name_Pic_Activity.super calls Activity's own onBackPressed from inside the
                // listener. That skips this override, so the prompt does not open again, and the
                // screen closes.
                Name_Pic_Activity.super.onBackPressed();
            }
        }, this);
    }

    /**
     * Sets up the banner, binds the views and wires each toolbar button. The frames, effects and
     * brightness panels are toggles, and opening one hides the other two. Frames, sticker, text,
     * effect, brightness and save all stop with a toast until galleryImage has a drawable.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.name_pic);
        AdHelper adHelper = new AdHelper(this);
        FrameLayout frameLayout = findViewById(R.id.adaptive_banner);
        adHelper.showBanner(frameLayout);
        bindViews();
        // detailLayout is bound here, outside bindViews. showStickerDialog reads its height, so it
        // must be set before the sticker button is used.
        this.detailLayout = findViewById(R.id.ll_detail);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                Name_Pic_Activity.this.startActivityForResult(intent, 1212);
            }
        });
        final ImageAdapter imageAdapter = new ImageAdapter(this.frameResIds);
        this.framesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.framesRecycler.setAdapter(imageAdapter);
        this.framesRecycler.setHasFixedSize(true);
        // Clicks on the frame strip arrive through Frame_Selected_Activity's touch listener, and
        // each position maps straight into frameResIds.
        this.framesRecycler.addOnItemTouchListener(new Frame_Selected_Activity.RecyclerTouchListener(this, this.framesRecycler, new Frame_Selected_Activity.ItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the "no frame" entry.
                if (position == 0) {
                    try {
                        // Passing a null bitmap empties frameImage, so only the photo and the
                        // overlay remain.
                        Name_Pic_Activity.this.frameImage.setImageBitmap(null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Example: position 3 shows b_3, because index 0 holds noframe.
                Name_Pic_Activity.this.frameImage.setImageResource(Name_Pic_Activity.this.frameResIds[position].intValue());
            }
        }));
        findViewById(R.id.frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Effects and brightness are hidden before the photo check. The frames strip then
                // opens only when a photo is present, or closes if it was open.
                Name_Pic_Activity.this.brightnessSeek.setVisibility(View.GONE);
                Name_Pic_Activity.this.effectsLayout.setVisibility(View.GONE);
                if (Name_Pic_Activity.this.galleryImage.getDrawable() == null) {
                    Toast.makeText(Name_Pic_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else if (Name_Pic_Activity.this.framesRecycler.getVisibility() == View.VISIBLE) {
                    Name_Pic_Activity.this.framesRecycler.setVisibility(View.GONE);
                } else {
                    Name_Pic_Activity.this.framesRecycler.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Name_Pic_Activity.this.galleryImage.getDrawable() == null) {
                    Toast.makeText(Name_Pic_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Panels are hidden before the dialog opens. detailLayout is made visible after
                // its slide animation has started.
                Name_Pic_Activity.this.hideEditorViews();
                Name_Pic_Activity.this.showStickerDialog();
                Name_Pic_Activity.this.detailLayout.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Name_Pic_Activity.this.galleryImage.getDrawable() == null) {
                    Toast.makeText(Name_Pic_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                Name_Pic_Activity.this.hideEditorViews();
                // adNetwork picks the ad flow that runs before text entry. Any other value opens
                // Text_Activity with no ad.
                if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                    Name_Pic_Activity.this.showAdmobThenText();
                } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
                    Name_Pic_Activity.this.showAdxThenText();
                } else {
                    Name_Pic_Activity.this.startActivityForResult(new Intent(Name_Pic_Activity.this, Text_Activity.class), 1111);
                }
            }
        });
        // EffectAdapter gets the overlay id list from FrameCatalog and overlayImage as the view it
        // works with.
        final EffectAdapter effectAdapter = new EffectAdapter(FrameCatalog.overlayIds, this.overlayImage);
        this.effectsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.effectsRecycler.setAdapter(effectAdapter);
        this.effectsRecycler.setHasFixedSize(true);
        findViewById(R.id.effect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Name_Pic_Activity.this.galleryImage.getDrawable() == null) {
                    Toast.makeText(Name_Pic_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                Name_Pic_Activity.this.brightnessSeek.setVisibility(View.GONE);
                Name_Pic_Activity.this.framesRecycler.setVisibility(View.GONE);
                if (Name_Pic_Activity.this.effectsLayout.getVisibility() == View.VISIBLE) {
                    Name_Pic_Activity.this.effectsLayout.setVisibility(View.GONE);
                } else {
                    Name_Pic_Activity.this.effectsLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The seek bar starts at 100, where brightnessFilter adds no tint. The listener is
        // attached afterwards, so this first setProgress applies no filter.
        this.brightnessSeek.setProgress(100);
        this.brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Name_Pic_Activity.this.galleryImage.setColorFilter(Name_Pic_Activity.brightnessFilter(progress));
            }
        });
        // Overlay alpha and slider both start at 100 so they match. Progress is then used directly
        // as the alpha, where 0 is fully transparent and 255 fully opaque.
        this.overlayImage.setImageAlpha(100);
        this.overlaySeek.setProgress(100);
        this.overlaySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Name_Pic_Activity.this.overlayImage.setImageAlpha(progress);
            }
        });
        findViewById(R.id.brightness).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Name_Pic_Activity.this.galleryImage.getDrawable() == null) {
                    Toast.makeText(Name_Pic_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                Name_Pic_Activity.this.effectsLayout.setVisibility(View.GONE);
                Name_Pic_Activity.this.framesRecycler.setVisibility(View.GONE);
                if (Name_Pic_Activity.this.brightnessSeek.getVisibility() == View.VISIBLE) {
                    Name_Pic_Activity.this.brightnessSeek.setVisibility(View.GONE);
                } else {
                    Name_Pic_Activity.this.brightnessSeek.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Name_Pic_Activity.this.finish();
            }
        });
        // Measures canvasLayout with UNSPECIFIED specs and lays it out at that measured size, then
        // builds its drawing cache from it. Saving goes through layoutToBitmap, which draws the
        // layout afresh and does not read this cache.
        this.canvasLayout.setDrawingCacheEnabled(true);
        this.canvasLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.canvasLayout.layout(0, 0, this.canvasLayout.getMeasuredWidth(), this.canvasLayout.getMeasuredHeight());
        this.canvasLayout.buildDrawingCache(true);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Name_Pic_Activity.this.galleryImage.getDrawable() == null) {
                    Toast.makeText(Name_Pic_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The panels are hidden and the sticker leaves edit mode before shareImage draws
                // canvasLayout.
                Name_Pic_Activity.this.hideEditorViews();
                Name_Pic_Activity.this.deselectSticker();
                Name_Pic_Activity.this.shareImage();
            }
        });
        // A click that reaches rootLayout itself deselects the sticker, which stays on the canvas.
        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Name_Pic_Activity.this.deselectSticker();
            }
        });
    }

    /**
     * Clears the static sticker reference so the class stops holding this screen's view.
     * selectedText is left as it is.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedSticker = null;
    }
}
