/*
 * Builds a decorated picture from a chosen frame: the user can swap the frame, tint it with a
 * brightness bar, fade an overlay effect, and stack movable stickers and text bitmaps on the
 * saveLayout container, which is then drawn into a JPEG before the share screen opens. onCreate
 * wires every toolbar button. Stickers come from a dialog whose grid reads the shared
 * FrameCatalog.frameIds. Text comes back from Text_Activity through request code 1111 and its
 * static collageBitmap. Depending on AdConfig.adNetwork, the text and sticker steps may first go
 * through an interstitial or rewarded-interstitial load, and the ad callbacks finish the step. The
 * static selectedSticker and selectedItem track which item is in edit state.
 */
package elision.StylishnameM.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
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
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the two sticker callbacks so that each StickerAdapter built in showStickerDialog can
 * report taps back to this activity through onStickerSelected and onStickerRequested.
 */
public class Frame_Selected_Activity extends Activity implements StickerClickListener, StickerRequestListener {
    /**
     * Frame drawables indexed both by the "id" extra read in onCreate and by positions from the
     * frame RecyclerView. The same array backs ImageAdapter, so adapter positions map straight
     * onto it. It has 25 entries, so an "id" outside 0..24 throws ArrayIndexOutOfBoundsException
     * in onCreate.
     */
    public static Integer[] frameIds = {
            R.drawable.fm_01,
            R.drawable.fm_02,
            R.drawable.fm_03,
            R.drawable.fm_04,
            R.drawable.fm_05,
            R.drawable.fm_06,
            R.drawable.fm_07,
            R.drawable.fm_08,
            R.drawable.fm_09,
            R.drawable.fm_10,
            R.drawable.fm_11,
            R.drawable.fm_12,
            R.drawable.fm_13,
            R.drawable.fm_14,
            R.drawable.fm_15,
            R.drawable.fm_16,
            R.drawable.fm_17,
            R.drawable.fm_18,
            R.drawable.fm_19,
            R.drawable.fm_20,
            R.drawable.fm_21,
            R.drawable.fm_22,
            R.drawable.fm_23,
            R.drawable.fm_24,
            R.drawable.fm_25
    };
    /**
     * The sticker currently in edit state. It is static, so every instance of this activity shares
     * it. selectSticker and the onSelect handlers replace it, and clearSelection only turns its
     * edit state off without dropping the reference.
     */
    public static StickerView selectedSticker;
    /**
     * This class never assigns selectedItem. It only reads it, to take it out of edit state
     * whenever a sticker gets selected, and each read is guarded against null.
     */
    public static SelectableItem selectedItem;
    /**
     * Mirrors the stickers on saveLayout. Both add methods append to it, and each delete handler
     * removes the same view from the list and from the layout.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Package-private so AdmobLoadCallback and AdxLoadCallback can dismiss it. It is replaced by a
     * new Dialog on every showStickerDialog call, so it stays null until the emoji button has been
     * pressed once.
     */
    Dialog stickerDialog;
    private ImageView overlayView;
    /**
     * One of three toolbar panels, with frameRecycler and brightnessSeek. Each toolbar button
     * hides the other two panels before toggling its own.
     */
    private LinearLayout effectLayout;
    /**
     * Holds the frame, the overlay and every sticker. captureLayout draws this whole container, so
     * anything added here ends up in the saved image.
     */
    private RelativeLayout saveLayout;
    private RecyclerView frameRecycler;
    private ImageView frameView;
    /**
     * Rebuilt whenever a category tab is tapped, so it always matches the FrameCatalog list that
     * was loaded last.
     */
    private StickerAdapter stickerAdapter;
    private SeekBar brightnessSeek;
    /**
     * Slid down by the animation in showStickerDialog, then set visible by the emoji button
     * handler.
     */
    private LinearLayout detailLayout;
    /**
     * Set from the ad handed to onAdLoaded in showAdmobThenText and showAdxThenText. They are
     * reset to null in the matching failure handlers and in onAdShowedFullScreenContent.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd firstInterstitial, fallbackInterstitial;

    // Levels above 100 lighten the frame with white, levels below 100 darken it with black.
    private static PorterDuffColorFilter brightnessFilter(int level) {
        // Worked values: 100 gives alpha 0, so the frame is unchanged. 125 gives
        // 25*255/100 = 63 of white, with integer division truncating. 0 gives 255, fully black.
        // Keep levels in 0..200, because outside that range alpha leaves 0..255.
        if (level >= 100) {
            int alpha = (level - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(alpha, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        }
        // Darkening uses SRC_ATOP, so the black tint lands only where the frame already has pixels
        // and transparent areas stay clear. The white tint above uses SRC_OVER, which also paints
        // transparent areas.
        int alpha = (100 - level) * 255 / 100;
        return new PorterDuffColorFilter(Color.argb(alpha, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Turns a drawable id into a movable StickerView, hooks up its delete, select and duplicate
     * actions, and adds it to both saveLayout and stickerViews. The new sticker then becomes the
     * selected one. It is package-private so the load callbacks in this package can call it once
     * their ad step ends.
     */
    final void addStickerFromResource(final int frameRes) {
        StickerView sticker = new StickerView(this);
        sticker.setImageResource(frameRes);
        // The anonymous listener captures both this sticker and frameRes, so each action acts on
        // the right view and duplicates the right drawable.
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                // The view is removed from the list and from the layout together, which keeps
                // stickerViews equal to what saveLayout shows.
                stickerViews.remove(sticker);
                saveLayout.removeView(sticker);
            }

            @Override
            public void onSelect(StickerView view) {
                // The tapped sticker is brought to front, then edit state moves from the previous
                // selection and from selectedItem to view.
                view.bringToFront();
                if (selectedItem != null) {
                    selectedItem.setInEdit(false);
                }
                selectedSticker.setInEdit(false);
                selectedSticker = view;
                view.setInEdit(true);
            }

            @Override
            public void onDuplicate(StickerView view) {
                // A duplicate is a fresh StickerView built from the same drawable id, not a copy
                // of this view. Because addStickerFromResource ends with selectSticker, the
                // duplicate comes out selected.
                addStickerFromResource(frameRes);
            }
        });
        // Each sticker spans the whole saveLayout, so it is always inside the area that
        // captureLayout draws.
        saveLayout.addView(sticker, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        stickerViews.add(sticker);
        // Selecting last means the newest sticker ends up in edit state, and any earlier selection
        // and selectedItem leave it.
        selectSticker(sticker);
    }

    /**
     * Same flow as addStickerFromResource, but fed a Bitmap. onActivityResult uses it to place the
     * text image returned by Text_Activity.
     */
    private void addStickerFromBitmap(final android.graphics.Bitmap bitmap) {
        StickerView sticker = new StickerView(this);
        sticker.setImageBitmap(bitmap);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                stickerViews.remove(sticker);
                saveLayout.removeView(sticker);
            }

            @Override
            public void onSelect(StickerView view) {
                view.bringToFront();
                if (selectedItem != null) {
                    selectedItem.setInEdit(false);
                }
                selectedSticker.setInEdit(false);
                selectedSticker = view;
                view.setInEdit(true);
            }

            @Override
            public void onDuplicate(StickerView view) {
                // The duplicate is built from the same Bitmap object, so both stickers draw one
                // shared instance.
                addStickerFromBitmap(bitmap);
            }
        });
        saveLayout.addView(sticker, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        stickerViews.add(sticker);
        selectSticker(sticker);
    }

    /**
     * Captures saveLayout, stores the capture in FrameCatalog.bitmap for later screens, writes it
     * to storage, and only opens Share_Page_Activity through AdManager.launchWithAds when the
     * write succeeded. A failed save stops here after its toast.
     */
    private void shareCollage() {
        android.graphics.Bitmap bitmap = captureLayout(saveLayout);
        // The capture is stored before the save is attempted, so FrameCatalog.bitmap holds it even
        // when saving fails.
        FrameCatalog.bitmap = bitmap;
        if (!saveBitmapToGallery(bitmap)) return;
        AdManager adManager = new AdManager(this);
        Intent intent = new Intent(this, Share_Page_Activity.class);
        adManager.launchWithAds(intent, false);
    }

    /**
     * Renders the layout at its current on-screen size into a new ARGB_8888 bitmap.
     * Bitmap.createBitmap throws IllegalArgumentException when the width or height is 0, which is
     * the case before the layout has been measured.
     */
    private android.graphics.Bitmap captureLayout(RelativeLayout layout) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                layout.getWidth(),
                layout.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        // draw paints the container and all its children in their current state, including any
        // edit state a sticker still shows. That is why the save button calls clearSelection
        // first.
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Reports a connection only when there is an active network that is connected. With no active
     * network, getActiveNetworkInfo returns null and this returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Writes a quality-100 JPEG into an app_name folder on external storage and asks the media
     * scanner to index it. Any exception is printed and shown, and the method returns false.
     */
    private boolean saveBitmapToGallery(android.graphics.Bitmap bitmap) {
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        File dir = new File(sdCardDirectory.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        dir.mkdirs();
        // The yyyyMMdd_HHmmss pattern uses local time to the second, so file names sort in the
        // order they were saved.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timestamp + ".jpg";
        File file = new File(dir, fileName);
        file.renameTo(file);
        // Built from the same directory and file name as file, so later screens can find the saved
        // image. It is assigned before the write, so it holds this path even when the write fails.
        FrameCatalog.path = sdCardDirectory.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fileName;
        try (OutputStream fOut = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The scan request is sent only after the JPEG has been written and flushed, so the
            // media scanner indexes a finished file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Single-selection rule: the old selection and selectedItem leave edit state before view
     * enters it.
     */
    private void selectSticker(StickerView view) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        if (selectedItem != null) {
            selectedItem.setInEdit(false);
        }
        selectedSticker = view;
        view.setInEdit(true);
    }

    /**
     * Only turns off the current sticker's edit state and keeps selectedSticker pointing at it.
     * The save button calls it before capture, and so does a tap on rl_main.
     */
    public void clearSelection() {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
    }

    /**
     * Slides detailLayout down by its own height and, when that animation ends, hides the
     * brightness bar and the frame list. It then builds a new sticker dialog that starts on the
     * first category and has five category tabs, each of which swaps the grid's adapter.
     */
    private void showStickerDialog() {
        TranslateAnimation slideDown = new TranslateAnimation(0, 0, saveLayout.getY(), saveLayout.getY() + detailLayout.getHeight());
        slideDown.setDuration(300);
        // setFillAfter keeps the slid-down position drawn after the animation ends. The view's
        // real layout position does not change.
        slideDown.setFillAfter(true);
        detailLayout.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                brightnessSeek.setVisibility(View.INVISIBLE);
                frameRecycler.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // A new Dialog is created on every call and assigned to stickerDialog, replacing the
        // earlier reference.
        stickerDialog = new Dialog(this, 5);
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setContentView(R.layout.sticker_dialog);
        // A tap outside the dialog closes it the same way the back_dialog button does.
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerDialog.findViewById(R.id.back_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerDialog.dismiss();
            }
        });
        ImageView promoGifView = stickerDialog.findViewById(R.id.gif1);
        // The promo GIF is loaded only for these two bannerTheme values, and otherwise keeps the
        // visibility set in the layout. The click listener below is attached in every case and
        // opens AdConfig.promoUrl. bannerTheme must be non-null, because equalsIgnoreCase is
        // called on it.
        if (AdConfig.bannerTheme.equalsIgnoreCase("qureka")) {
            promoGifView.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.qureka_gif).into(promoGifView);
        } else if (AdConfig.bannerTheme.equalsIgnoreCase("predchamp")) {
            promoGifView.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.predchamp_gif).into(promoGifView);
        }
        promoGifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.promoUrl)));
            }
        });
        LinearLayout category1 = stickerDialog.findViewById(R.id.c1);
        LinearLayout category2 = stickerDialog.findViewById(R.id.c2);
        LinearLayout category3 = stickerDialog.findViewById(R.id.c3);
        LinearLayout category4 = stickerDialog.findViewById(R.id.c4);
        LinearLayout category5 = stickerDialog.findViewById(R.id.c5);
        // FrameCatalog.frameIds is shared static state. Each tab reloads it and rebuilds the
        // adapter, and onStickerSelected and onStickerRequested read positions from whichever category
        // was loaded last.
        FrameCatalog.loadBbFrames();
        GridView gridView = stickerDialog.findViewById(R.id.gridStickerList);
        // The adapter receives FrameCatalog.frameIds as it stands right after loadBbFrames, so the
        // grid first shows that category.
        stickerAdapter = new StickerAdapter(
                getApplicationContext(),
                FrameCatalog.frameIds,
                this,
                this
        );
        gridView.setAdapter(stickerAdapter);
        // Inside every tab, the FrameCatalog load must run before the new StickerAdapter is built,
        // because the adapter is handed FrameCatalog.frameIds at construction time.
        category1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadBbFrames();
                stickerAdapter = new StickerAdapter(
                        getApplicationContext(),
                        FrameCatalog.frameIds,
                        Frame_Selected_Activity.this,
                        Frame_Selected_Activity.this
                );
                gridView.setAdapter(stickerAdapter);
            }
        });
        category2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadButterflyFrames();
                stickerAdapter = new StickerAdapter(
                        getApplicationContext(),
                        FrameCatalog.frameIds,
                        Frame_Selected_Activity.this,
                        Frame_Selected_Activity.this
                );
                gridView.setAdapter(stickerAdapter);
            }
        });
        category3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadHeartFrames();
                stickerAdapter = new StickerAdapter(
                        getApplicationContext(),
                        FrameCatalog.frameIds,
                        Frame_Selected_Activity.this,
                        Frame_Selected_Activity.this
                );
                gridView.setAdapter(stickerAdapter);
            }
        });
        category4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadFeatherFrames();
                stickerAdapter = new StickerAdapter(
                        getApplicationContext(),
                        FrameCatalog.frameIds,
                        Frame_Selected_Activity.this,
                        Frame_Selected_Activity.this
                );
                gridView.setAdapter(stickerAdapter);
            }
        });
        category5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameCatalog.loadEmojiFrames();
                stickerAdapter = new StickerAdapter(getApplicationContext(), FrameCatalog.frameIds, Frame_Selected_Activity.this, Frame_Selected_Activity.this);
                gridView.setAdapter(stickerAdapter);
            }
        });
        // The dialog is shown only after every listener and the first adapter are in place.
        stickerDialog.show();
    }

    /**
     * Places one or two interstitial loads in front of the text screen, but only when a network is
     * connected, adEnabled is "on" and adAllowed is true. It first loads admobRewardedId as a
     * plain interstitial, then falls back to admobInterstitialId. Every branch ends by starting
     * Text_Activity with request code 1111, so onActivityResult handles the text the same way in
     * each case.
     */
    private void showAdmobThenText() {
        if (isNetworkAvailable()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.adAllowed) {
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    // The loading dialog cannot be cancelled, so it stays up until one of the
                    // callbacks dismiss it. Each ending checks isShowing before dismissing.
                    final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.admobRewardedId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            firstInterstitial = null;
                            // The fallback load reuses the same AdRequest and is started only from
                            // the first load's failure callback.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(Frame_Selected_Activity.this, AdConfig.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    fallbackInterstitial = null;
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    // When both loads fail, the text screen opens without setting
                                    // adAllowed to false, so no cooldown starts on this path.
                                    startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                }

                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                    fallbackInterstitial = ad;
                                    if (fallbackInterstitial != null) {
                                        fallbackInterstitial.show(Frame_Selected_Activity.this);
                                    }
                                    fallbackInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                            // Cooldown: adAllowed goes false at once and back to
                                            // true after cooldownSeconds times 1000 ms. For
                                            // example, "30" gives 30000 ms. Until then,
                                            // showAdmobThenText takes its no-ad branch.
                                            // cooldownSeconds must parse as a long, because
                                            // Long.parseLong throws NumberFormatException
                                            // otherwise.
                                            AdConfig.adAllowed = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.adAllowed = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                        }

                                        /**
                                         * Called when fullscreen content failed to show.
                                         */
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            fallbackInterstitial = null;
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                            AdConfig.adAllowed = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.adAllowed = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                        }

                                        @Override
                                        public void onAdImpression() {
                                            super.onAdImpression();
                                        }

                                        // Only drops the reference; navigation happens in the
                                        // dismissed and failed-to-show handlers.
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
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            // The ad passed to onAdLoaded is kept in firstInterstitial, and
                            // onAdShowedFullScreenContent clears the field once the ad is on
                            // screen.
                            firstInterstitial = ad;
                            if (firstInterstitial != null) {
                                firstInterstitial.show(Frame_Selected_Activity.this);
                            }
                            firstInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                    // Same cooldown as in the fallback path: adAllowed stays false
                                    // for cooldownSeconds seconds, counted from the moment the ad
                                    // is dismissed.
                                    AdConfig.adAllowed = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.adAllowed = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                }

                                /**
                                 * Called when fullscreen content failed to show.
                                 */
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    firstInterstitial = null;
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                    AdConfig.adAllowed = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.adAllowed = true;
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
                                    firstInterstitial = null;
                                }
                            });
                        }
                    });
                } else {
                    // When adAllowed is false, which means a cooldown is running, the text screen
                    // opens straight away.
                    startActivityForResult(new Intent(this, Text_Activity.class), 1111);
                }
            } else {
                startActivityForResult(new Intent(this, Text_Activity.class), 1111);
            }
        } else {
            // With no connected network, no ad is tried and the text screen opens directly.
            startActivityForResult(new Intent(this, Text_Activity.class), 1111);
        }
    }

    /**
     * Same gate as showAdmobThenText, but the order of the two IDs is swapped: admobInterstitialId
     * is tried first and admobRewardedId second. If both fail, a third try uses an Audience
     * Network interstitial loaded with AdConfig.facebookInterstitialId. Each path still ends in
     * Text_Activity with request code 1111.
     */
    private void showAdxThenText() {
        if (isNetworkAvailable()) {
            if (AdConfig.adEnabled.equalsIgnoreCase("on")) {
                if (AdConfig.adAllowed) {
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            firstInterstitial = null;
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(Frame_Selected_Activity.this, AdConfig.admobRewardedId, adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    fallbackInterstitial = null;
                                    // Third tier: an Audience Network interstitial, created only
                                    // after both Google Mobile Ads loads have failed.
                                    InterstitialAd facebookAd = new InterstitialAd(Frame_Selected_Activity.this, AdConfig.facebookInterstitialId);

// Create listeners for the Interstitial Ad
                                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            // Interstitial ad displayed callback
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // Interstitial dismissed callback
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                // Dismissal is the point where the text screen
                                                // opens, after the loading dialog has been closed.
                                                loadingDialog.dismiss();
                                            }
                                            startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // Ad error callback
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                // A load or show error takes the same route as a
                                                // dismissal, so the user always reaches the text
                                                // screen.
                                                loadingDialog.dismiss();
                                            }
                                            startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Interstitial ad is loaded and ready to be displayed
                                            if (facebookAd.isAdLoaded() && facebookAd != null) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    // The loading dialog is closed just before the ad is
                                                    // shown. Navigation waits for
                                                    // onInterstitialDismissed or onError.
                                                    loadingDialog.dismiss();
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
                                    // The listener is attached through the load config, so every
                                    // outcome of this load arrives through interstitialAdListener.
                                    facebookAd.loadAd(
                                            facebookAd.buildLoadAdConfig()
                                                    .withAdListener(interstitialAdListener)
                                                    .build());
                                }

                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                    fallbackInterstitial = ad;
                                    if (fallbackInterstitial != null) {
                                        fallbackInterstitial.show(Frame_Selected_Activity.this);
                                    }
                                    fallbackInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                            AdConfig.adAllowed = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.adAllowed = true;
                                                }
                                            }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                        }

                                        /**
                                         * Called when fullscreen content failed to show.
                                         */
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            fallbackInterstitial = null;
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                            AdConfig.adAllowed = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdConfig.adAllowed = true;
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
                                            fallbackInterstitial = null;
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            firstInterstitial = ad;
                            if (firstInterstitial != null) {
                                firstInterstitial.show(Frame_Selected_Activity.this);
                            }
                            firstInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                    // The cooldown starts when the first ad is dismissed, as it
                                    // does in showAdmobThenText.
                                    AdConfig.adAllowed = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdConfig.adAllowed = true;
                                        }
                                    }, Long.parseLong(AdConfig.cooldownSeconds) * 1000);
                                }

                                /**
                                 * Called when fullscreen content failed to show.
                                 */
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    firstInterstitial = null;
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    firstInterstitial = null;
                                }
                            });
                        }
                    });
                } else {
                    // The three no-ad branches below open the text screen at once, matching the
                    // plain branch in the text button handler.
                    startActivityForResult(new Intent(this, Text_Activity.class), 1111);
                }
            } else {
                startActivityForResult(new Intent(this, Text_Activity.class), 1111);
            }
        } else {
            startActivityForResult(new Intent(this, Text_Activity.class), 1111);
        }
    }

    /**
     * Adds the sticker at once, reading position against FrameCatalog.frameIds as it is now, and
     * then closes the sticker dialog.
     */
    @Override
    public void onStickerSelected(int position, FrameLayout lockOverlay)
    {
        addStickerFromResource(FrameCatalog.frameIds.get(position));
        stickerDialog.dismiss();
    }

    /**
     * With adNetwork "admob" or "adx", the callback classes add the sticker once the ad step
     * ends; any other provider adds it at once. position is captured in the callback and read
     * against FrameCatalog.frameIds only at that point.
     */
    @Override
    public void onStickerRequested(final int position, FrameLayout lockOverlay) {
        // The loading dialog is handed to AdmobLoadCallback, which dismisses it and adds the
        // sticker whether the rewarded interstitial loads or fails.
        if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
            final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            RewardedInterstitialAd.load(
                    this, AdConfig.admobRewardedId, new AdRequest.Builder().build(), new AdmobLoadCallback(Frame_Selected_Activity.this, loadingDialog, position));
        } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
            final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // The adx path uses AdConfig.adxRewardedInterstitialId. Apart from that, it mirrors
            // the admob branch with AdxLoadCallback.
            RewardedInterstitialAd.load(
                    this, AdConfig.adxRewardedInterstitialId, new AdRequest.Builder().build(), new AdxLoadCallback(Frame_Selected_Activity.this, loadingDialog, position));
        } else {
            // Any other network value adds the sticker at once, closes the dialog and hides
            // StickerAdapter.stickerLayout, which is static, so the hide affects that shared view.
            addStickerFromResource(FrameCatalog.frameIds.get(position));
            stickerDialog.dismiss();
            StickerAdapter.stickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only request 1111 with RESULT_OK adds a sticker, and it is built from the static
     * Text_Activity.collageBitmap. If the text screen is cancelled, nothing is added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            addStickerFromBitmap(Text_Activity.collageBitmap);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the listener given to FrameCatalog.showAlertDialog runs.
        // Any other way out of the alert keeps the current work.
        FrameCatalog.showAlertDialog("Are You Sure ? You Want to Exit ? If Yes then your progress is loss.", "Exit Alert!!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The qualified Frame_Selected_Activity.super is needed because a plain super call
                // inside this anonymous class would refer to the listener's own superclass.
                Frame_Selected_Activity.super.onBackPressed();
            }
        }, this);
    }

    /**
     * Binds the views, shows the banner, sets the starting frame from the "id" extra, and wires
     * every toolbar button, seek bar and tap target. saveLayout is looked up before the text,
     * emoji and save handlers can run, because they all use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_selected);
        //create banner object
        AdHelper adHelper = new AdHelper(this);

        // find layout by id
        FrameLayout bannerLayout = findViewById(R.id.adaptive_banner);

        // call showBanner method
        adHelper.showBanner(bannerLayout);
        SeekBar overlaySeek = findViewById(R.id.seekOverlay);
        effectLayout = findViewById(R.id.eff_viewLL);
        overlayView = findViewById(R.id.iv_Overlay);
        RelativeLayout rlMain = findViewById(R.id.rl_main);
        frameView = findViewById(R.id.frame_h);
        LinearLayout saveButton = findViewById(R.id.save);
        brightnessSeek = findViewById(R.id.seek);
        detailLayout = findViewById(R.id.ll_detail);
        // getExtras must not be null, so the activity must be started with an extras bundle. If
        // "id" is missing from it, getInt returns 0 and the first frame is shown.
        int selectedIndex = getIntent().getExtras().getInt("id");
        frameView.setImageResource(frameIds[selectedIndex]);
        frameRecycler = findViewById(R.id.frame_Recycler_view);
        RecyclerView effectRv = findViewById(R.id.frame_Recycler_eff_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // ImageAdapter is built over the same frameIds array, so the position given to onItemClick
        // indexes the frame that was shown at that spot.
        ImageAdapter adapter = new ImageAdapter(frameIds);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameRecycler.setAdapter(adapter);
        frameRecycler.setHasFixedSize(true);
        // Taps on the horizontal frame list swap frameView's image. Long presses are reported but
        // do nothing here.
        frameRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, frameRecycler, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                frameView.setImageResource(frameIds[position]);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // Hides the other two panels, then toggles the frame list between VISIBLE and GONE.
        findViewById(R.id.frame_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessSeek.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                if (frameRecycler.getVisibility() == View.VISIBLE) {
                    frameRecycler.setVisibility(View.GONE);
                } else {
                    frameRecycler.setVisibility(View.VISIBLE);
                }
            }
        });
        // EffectAdapter is given FrameCatalog.overlayIds together with the overlayView it works
        // on.
        EffectAdapter effectAdapter = new EffectAdapter(FrameCatalog.overlayIds, overlayView);
        effectRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRv.setAdapter(effectAdapter);
        effectRv.setHasFixedSize(true);
        findViewById(R.id.effect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessSeek.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                if (effectLayout.getVisibility() == View.VISIBLE) {
                    effectLayout.setVisibility(View.GONE);
                } else {
                    effectLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        saveLayout = findViewById(R.id.savepage);
        // Closes all three panels, then picks the ad path from AdConfig.adNetwork. The plain
        // branch opens Text_Activity with the same request code 1111 that the ad paths use.
        findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessSeek.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                    showAdmobThenText();
                } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
                    showAdxThenText();
                } else {
                    startActivityForResult(new Intent(Frame_Selected_Activity.this, Text_Activity.class), 1111);
                }
            }
        });
        // Opens the sticker dialog first and only then makes detailLayout visible, so the
        // slide-down animation started inside showStickerDialog applies to it.
        findViewById(R.id.emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessSeek.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                showStickerDialog();
                detailLayout.setVisibility(View.VISIBLE);
            }
        });
        // A progress of 100 is brightnessFilter's neutral point, where alpha is 0 and the frame is
        // left untinted. The listener is attached afterwards, so this call applies no filter. The
        // bar's maximum comes from the layout, and brightnessFilter expects values in 0..200.
        brightnessSeek.setProgress(100);
        brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                frameView.setColorFilter(brightnessFilter(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // setImageAlpha takes 0..255, so the overlay starts at 100 of 255, about 39% opaque. The
        // seek bar starts at the same value, and its progress is passed straight through as the
        // alpha.
        overlayView.setImageAlpha(100);
        overlaySeek.setProgress(100);
        overlaySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                overlayView.setImageAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Hides the other two panels, then toggles the brightness bar.
        findViewById(R.id.bright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameRecycler.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                if (brightnessSeek.getVisibility() == View.VISIBLE) {
                    brightnessSeek.setVisibility(View.GONE);
                } else {
                    brightnessSeek.setVisibility(View.VISIBLE);
                }
            }
        });
        saveLayout.setDrawingCacheEnabled(true);
        // UNSPECIFIED lets saveLayout measure to the size its content asks for, with no limit from
        // a parent. The layout call then gives it exactly that size before the window's own layout
        // pass runs.
        saveLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        saveLayout.layout(0, 0, saveLayout.getMeasuredWidth(), saveLayout.getMeasuredHeight());
        saveLayout.buildDrawingCache(true);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessSeek.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                // The selected sticker leaves edit state before the capture, so its state at save
                // time is not the editing one.
                clearSelection();
                shareCollage();
            }
        });
        // A tap on the background clears the sticker's edit state without dropping the selection.
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
            }
        });
    }

    /**
     * pos comes from getChildAdapterPosition, so it can be RecyclerView.NO_POSITION (-1) for a
     * child that has no adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    /**
     * Watches touches on the RecyclerView without consuming them. Taps become onItemClick calls
     * and long presses become onItemLongClick calls, while scrolling stays with the RecyclerView.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector gestureDetector;
        private final ItemClickListener listener;

        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final ItemClickListener clickListener) {
            listener = clickListener;
            // onSingleTapUp returns true, which makes gestureDetector.onTouchEvent return true on
            // the finger-up event of a tap. That is the moment onItemClick fires.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of short-circuit &&, the gesture detector is fed an event only when a child
            // is under it and a listener is set. Touches over empty space never reach it.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false means this listener never takes over the touch stream, so its
            // onTouchEvent is never called and the RecyclerView keeps handling scrolls.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
