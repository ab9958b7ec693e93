/*
 * Keeps the shared static state behind the frame editor. frameIds holds the drawable ids of the
 * category on show, overlayIds is a fixed overlay list, and small helpers check the network and
 * show dialogs. Each load method first sets Frame_Edit_Activity.currentLayer to its own category
 * number, then clears and refills frameIds, so the two change together and the last load called
 * wins. frameIds starts empty, so callers must run a load method before reading it. Because
 * everything is static, every screen reads and writes the same list and fields.
 */
package elision.StylishnameM.Support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;

import elision.StylishnameM.Activity.Frame_Edit_Activity;
import elision.photocollagedeveloper.StylishNM2017.R;

import java.util.ArrayList;

public class FrameCatalog {

    /**
     * Static, so one value is shared by every caller and stays until some caller replaces it.
     */
    public static String path;
    public static Bitmap bitmap;
    /**
     * Holds the platform's standard name for the pictures folder, which is a folder name, not a
     * full path.
     */
    public static String picturesDirectory = Environment.DIRECTORY_PICTURES;
    /**
     * Drawable ids of the category loaded last. Each load method replaces the whole content, so a
     * position depends on that category: position 0 is bb1 after loadBbFrames but heart1 after
     * loadHeartFrames.
     */
    public static ArrayList<Integer> frameIds = new ArrayList<>();
    /**
     * Fixed list of 26 ids. Index 0 is noframe, and each index from 1 to 25 holds the o drawable
     * with that number, so index 7 is o7.
     */
    public static Integer[] overlayIds =
            {R.drawable.noframe, R.drawable.o1, R.drawable.o2, R.drawable.o3, R.drawable.o4,
                    R.drawable.o5, R.drawable.o6, R.drawable.o7, R.drawable.o8, R.drawable.o9,
                    R.drawable.o10, R.drawable.o11, R.drawable.o12, R.drawable.o13, R.drawable.o14,
                    R.drawable.o15, R.drawable.o16, R.drawable.o17, R.drawable.o18, R.drawable.o19,
                    R.drawable.o20, R.drawable.o21, R.drawable.o22, R.drawable.o23, R.drawable.o24,
                    R.drawable.o25};

    /**
     * Sets layer 1 and loads the 15 bb drawables in order, bb1 to bb15.
     */
    public static void loadBbFrames() {
        // The layer number is set before the list changes, so code that reads both after this call
        // sees a matching pair.
        Frame_Edit_Activity.currentLayer = 1;
        // Clearing first stops ids of the previous category from staying in the list next to the
        // new ones.
        frameIds.clear();
        frameIds.add(R.drawable.bb1);
        frameIds.add(R.drawable.bb2);
        frameIds.add(R.drawable.bb3);
        frameIds.add(R.drawable.bb4);
        frameIds.add(R.drawable.bb5);
        frameIds.add(R.drawable.bb6);
        frameIds.add(R.drawable.bb7);
        frameIds.add(R.drawable.bb8);
        frameIds.add(R.drawable.bb9);
        frameIds.add(R.drawable.bb10);
        frameIds.add(R.drawable.bb11);
        frameIds.add(R.drawable.bb12);
        frameIds.add(R.drawable.bb13);
        frameIds.add(R.drawable.bb14);
        frameIds.add(R.drawable.bb15);

    }

    /**
     * Sets layer 2 and loads 30 ids: bf1 to bf15 at positions 0 to 14, then butterfly1 to
     * butterfly15 at positions 15 to 29.
     */
    public static void loadButterflyFrames() {
        Frame_Edit_Activity.currentLayer = 2;
        frameIds.clear();
        frameIds.add(R.drawable.bf1);
        frameIds.add(R.drawable.bf2);
        frameIds.add(R.drawable.bf3);
        frameIds.add(R.drawable.bf4);
        frameIds.add(R.drawable.bf5);
        frameIds.add(R.drawable.bf6);
        frameIds.add(R.drawable.bf7);
        frameIds.add(R.drawable.bf8);
        frameIds.add(R.drawable.bf9);
        frameIds.add(R.drawable.bf10);
        frameIds.add(R.drawable.bf11);
        frameIds.add(R.drawable.bf12);
        frameIds.add(R.drawable.bf13);
        frameIds.add(R.drawable.bf14);
        frameIds.add(R.drawable.bf15);
        frameIds.add(R.drawable.butterfly1);
        frameIds.add(R.drawable.butterfly2);
        frameIds.add(R.drawable.butterfly3);
        frameIds.add(R.drawable.butterfly4);
        frameIds.add(R.drawable.butterfly5);
        frameIds.add(R.drawable.butterfly6);
        frameIds.add(R.drawable.butterfly7);
        frameIds.add(R.drawable.butterfly8);
        frameIds.add(R.drawable.butterfly9);
        frameIds.add(R.drawable.butterfly10);
        frameIds.add(R.drawable.butterfly11);
        frameIds.add(R.drawable.butterfly12);
        frameIds.add(R.drawable.butterfly13);
        frameIds.add(R.drawable.butterfly14);
        frameIds.add(R.drawable.butterfly15);
    }

    /**
     * Returns true only when the system reports an active network that is connected. When there is
     * no active network, the result is false rather than an exception.
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // The null check runs first, so isConnected is called only on a network that exists.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Sets layer 3 and loads 61 ids: heart1 to heart20 at positions 0 to 19, and c1 to c23 at 20
     * to 42. Then come 18 love_stick drawables at 43 to 60, whose numbers skip; for example, 3 is
     * followed by 5 and 19 by 38.
     */
    public static void loadHeartFrames() {
        Frame_Edit_Activity.currentLayer = 3;
        frameIds.clear();
        frameIds.add(R.drawable.heart1);
        frameIds.add(R.drawable.heart2);
        frameIds.add(R.drawable.heart3);
        frameIds.add(R.drawable.heart4);
        frameIds.add(R.drawable.heart5);
        frameIds.add(R.drawable.heart6);
        frameIds.add(R.drawable.heart7);
        frameIds.add(R.drawable.heart8);
        frameIds.add(R.drawable.heart9);
        frameIds.add(R.drawable.heart10);
        frameIds.add(R.drawable.heart11);
        frameIds.add(R.drawable.heart12);
        frameIds.add(R.drawable.heart13);
        frameIds.add(R.drawable.heart14);
        frameIds.add(R.drawable.heart15);
        frameIds.add(R.drawable.heart16);
        frameIds.add(R.drawable.heart17);
        frameIds.add(R.drawable.heart18);
        frameIds.add(R.drawable.heart19);
        frameIds.add(R.drawable.heart20);
        frameIds.add(R.drawable.c1);
        frameIds.add(R.drawable.c2);
        frameIds.add(R.drawable.c3);
        frameIds.add(R.drawable.c4);
        frameIds.add(R.drawable.c5);
        frameIds.add(R.drawable.c6);
        frameIds.add(R.drawable.c7);
        frameIds.add(R.drawable.c8);
        frameIds.add(R.drawable.c9);
        frameIds.add(R.drawable.c10);
        frameIds.add(R.drawable.c11);
        frameIds.add(R.drawable.c12);
        frameIds.add(R.drawable.c13);
        frameIds.add(R.drawable.c14);
        frameIds.add(R.drawable.c15);
        frameIds.add(R.drawable.c16);
        frameIds.add(R.drawable.c17);
        frameIds.add(R.drawable.c18);
        frameIds.add(R.drawable.c19);
        frameIds.add(R.drawable.c20);
        frameIds.add(R.drawable.c21);
        frameIds.add(R.drawable.c22);
        frameIds.add(R.drawable.c23);
        frameIds.add(R.drawable.love_stick1);
        frameIds.add(R.drawable.love_stick2);
        frameIds.add(R.drawable.love_stick3);
        frameIds.add(R.drawable.love_stick5);
        frameIds.add(R.drawable.love_stick6);
        frameIds.add(R.drawable.love_stick7);
        frameIds.add(R.drawable.love_stick9);
        frameIds.add(R.drawable.love_stick10);
        frameIds.add(R.drawable.love_stick11);
        frameIds.add(R.drawable.love_stick12);
        frameIds.add(R.drawable.love_stick13);
        frameIds.add(R.drawable.love_stick15);
        frameIds.add(R.drawable.love_stick16);
        frameIds.add(R.drawable.love_stick18);
        frameIds.add(R.drawable.love_stick19);
        frameIds.add(R.drawable.love_stick38);
        frameIds.add(R.drawable.love_stick39);
        frameIds.add(R.drawable.love_stick40);
    }

    /**
     * Sets layer 5 and loads 36 ids: emoji20 to emoji40 first at positions 0 to 20, then emoji1 to
     * emoji15 at 21 to 35. A position therefore does not match the number in the name.
     */
    public static void loadEmojiFrames() {
        Frame_Edit_Activity.currentLayer = 5;
        frameIds.clear();
        frameIds.add(R.drawable.emoji20);
        frameIds.add(R.drawable.emoji21);
        frameIds.add(R.drawable.emoji22);
        frameIds.add(R.drawable.emoji23);
        frameIds.add(R.drawable.emoji24);
        frameIds.add(R.drawable.emoji25);
        frameIds.add(R.drawable.emoji26);
        frameIds.add(R.drawable.emoji27);
        frameIds.add(R.drawable.emoji28);
        frameIds.add(R.drawable.emoji29);
        frameIds.add(R.drawable.emoji30);
        frameIds.add(R.drawable.emoji31);
        frameIds.add(R.drawable.emoji32);
        frameIds.add(R.drawable.emoji33);
        frameIds.add(R.drawable.emoji34);
        frameIds.add(R.drawable.emoji35);
        frameIds.add(R.drawable.emoji36);
        frameIds.add(R.drawable.emoji37);
        frameIds.add(R.drawable.emoji38);
        frameIds.add(R.drawable.emoji39);
        frameIds.add(R.drawable.emoji40);
        frameIds.add(R.drawable.emoji1);
        frameIds.add(R.drawable.emoji2);
        frameIds.add(R.drawable.emoji3);
        frameIds.add(R.drawable.emoji4);
        frameIds.add(R.drawable.emoji5);
        frameIds.add(R.drawable.emoji6);
        frameIds.add(R.drawable.emoji7);
        frameIds.add(R.drawable.emoji8);
        frameIds.add(R.drawable.emoji9);
        frameIds.add(R.drawable.emoji10);
        frameIds.add(R.drawable.emoji11);
        frameIds.add(R.drawable.emoji12);
        frameIds.add(R.drawable.emoji13);
        frameIds.add(R.drawable.emoji14);
        frameIds.add(R.drawable.emoji15);
    }

    /**
     * Sets layer 4, so layer numbers follow the categories, not the order of these methods. It
     * loads 66 ids: 28 feathers_ drawables (numbers 11 and 20 absent) at positions 0 to 27,
     * stroke1 to stroke20 at 28 to 47, then feather1 to feather18 at 48 to 65.
     */
    public static void loadFeatherFrames() {
        Frame_Edit_Activity.currentLayer = 4;
        frameIds.clear();
        frameIds.add(R.drawable.feathers_1);
        frameIds.add(R.drawable.feathers_2);
        frameIds.add(R.drawable.feathers_3);
        frameIds.add(R.drawable.feathers_4);
        frameIds.add(R.drawable.feathers_5);
        frameIds.add(R.drawable.feathers_6);
        frameIds.add(R.drawable.feathers_7);
        frameIds.add(R.drawable.feathers_8);
        frameIds.add(R.drawable.feathers_9);
        frameIds.add(R.drawable.feathers_10);
        frameIds.add(R.drawable.feathers_12);
        frameIds.add(R.drawable.feathers_13);
        frameIds.add(R.drawable.feathers_14);
        frameIds.add(R.drawable.feathers_15);
        frameIds.add(R.drawable.feathers_16);
        frameIds.add(R.drawable.feathers_17);
        frameIds.add(R.drawable.feathers_18);
        frameIds.add(R.drawable.feathers_19);
        frameIds.add(R.drawable.feathers_21);
        frameIds.add(R.drawable.feathers_22);
        frameIds.add(R.drawable.feathers_23);
        frameIds.add(R.drawable.feathers_24);
        frameIds.add(R.drawable.feathers_25);
        frameIds.add(R.drawable.feathers_26);
        frameIds.add(R.drawable.feathers_27);
        frameIds.add(R.drawable.feathers_28);
        frameIds.add(R.drawable.feathers_29);
        frameIds.add(R.drawable.feathers_30);
        frameIds.add(R.drawable.stroke1);
        frameIds.add(R.drawable.stroke2);
        frameIds.add(R.drawable.stroke3);
        frameIds.add(R.drawable.stroke4);
        frameIds.add(R.drawable.stroke5);
        frameIds.add(R.drawable.stroke6);
        frameIds.add(R.drawable.stroke7);
        frameIds.add(R.drawable.stroke8);
        frameIds.add(R.drawable.stroke9);
        frameIds.add(R.drawable.stroke10);
        frameIds.add(R.drawable.stroke11);
        frameIds.add(R.drawable.stroke12);
        frameIds.add(R.drawable.stroke13);
        frameIds.add(R.drawable.stroke14);
        frameIds.add(R.drawable.stroke15);
        frameIds.add(R.drawable.stroke16);
        frameIds.add(R.drawable.stroke17);
        frameIds.add(R.drawable.stroke18);
        frameIds.add(R.drawable.stroke19);
        frameIds.add(R.drawable.stroke20);
        frameIds.add(R.drawable.feather1);
        frameIds.add(R.drawable.feather2);
        frameIds.add(R.drawable.feather3);
        frameIds.add(R.drawable.feather4);
        frameIds.add(R.drawable.feather5);
        frameIds.add(R.drawable.feather6);
        frameIds.add(R.drawable.feather7);
        frameIds.add(R.drawable.feather8);
        frameIds.add(R.drawable.feather9);
        frameIds.add(R.drawable.feather10);
        frameIds.add(R.drawable.feather11);
        frameIds.add(R.drawable.feather12);
        frameIds.add(R.drawable.feather13);
        frameIds.add(R.drawable.feather14);
        frameIds.add(R.drawable.feather15);
        frameIds.add(R.drawable.feather16);
        frameIds.add(R.drawable.feather17);
        frameIds.add(R.drawable.feather18);
    }

    /**
     * Shows a light-themed dialog with the given title and message. OK runs the caller's listener,
     * while Cancel has no listener and only closes the dialog; passing a null listener makes OK
     * just close it too.
     */
    public static void showAlertDialog(String message, String title, DialogInterface.OnClickListener onClickListener, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(title).setMessage(message).setPositiveButton("OK", onClickListener).setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Shows a fixed network-error dialog whose only button, OK, opens the system settings screen.
     * The context is final because the button listener captures it, and it must be able to host a
     * dialog, such as an Activity.
     */
    public static void showNoInternetDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Network Connection Error");
        builder.setMessage("Oops!! No Internet Connection Available. Please try again.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the general settings screen through a platform action, not a
                // network-specific page; the dialog closes on its own when the button is pressed.
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        // show builds and displays the dialog in one step, so no separate create call is needed
        // here.
        builder.show();
    }
}
