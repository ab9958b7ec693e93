/*
 * Every button and the three-column frame grid builds an Intent and hands it to
 * AdManager.launchWithAds instead of starting it directly. A photo comes back from the system
 * picker in onActivityResult and is decoded into the static pickedBitmap. Name_Pic_Activity is
 * launched only after that, so the bitmap is already set when that screen opens. A frame tap
 * passes its grid position as the "id" extra.
 */
package elision.StylishnameM.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.effects.ui.ImageAdapter;

import elision.StylishnameM.Admob.AdHelper;
import elision.StylishnameM.Admob.AdManager;
import elision.photocollagedeveloper.StylishNM2017.R;

import java.io.FileNotFoundException;

/**
 * Starts the editors: a picked photo goes to Name_Pic_Activity, a tapped frame to
 * Frame_Selected_Activity, and the buttons open Frame_Edit_Activity and the gallery.
 */
public class Category_Activity extends AppCompatActivity {

    /**
     * The request code that onActivityResult checks to recognise the picker's answer.
     */
    private static final int REQ_PICK = 100;
    /**
     * The picked photo, read by Name_Pic_Activity when it opens.
     */
    public static Bitmap pickedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        new AdHelper(this).showBanner(findViewById(R.id.adaptive_banner));

        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK with an image MIME type opens whichever gallery app handles it, and
                // its answer arrives in onActivityResult under REQ_PICK.
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQ_PICK);
            }
        });
        findViewById(R.id.btn_love_frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdManager(Category_Activity.this).launchWithAds(new Intent(Category_Activity.this, Frame_Edit_Activity.class), false);
            }
        });
        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdManager(Category_Activity.this).launchWithAds(new Intent(Category_Activity.this, ImageGrid_Activity.class), false);
            }
        });

        RecyclerView frameRecycler = findViewById(R.id.rv_frames);
        frameRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is given Frame_Selected_Activity.frameIds, so a tapped position refers to
        // the same list that activity holds.
        frameRecycler.setAdapter(new ImageAdapter(Frame_Selected_Activity.frameIds));
        // Taps are detected by a touch listener on the RecyclerView rather than by the adapter;
        // long presses do nothing.
        frameRecycler.addOnItemTouchListener(new Frame_Selected_Activity.RecyclerTouchListener(this, frameRecycler, new Frame_Selected_Activity.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(Category_Activity.this, Frame_Selected_Activity.class);
                intent.putExtra("id", position);
                new AdManager(Category_Activity.this).launchWithAds(intent, false);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code falls through without launching anything.
        if (requestCode == REQ_PICK && resultCode == RESULT_OK) {
            try {
                // decodeStream returns null for content it cannot decode; that null is stored and
                // the next screen is still launched.
                pickedBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                new AdManager(this).launchWithAds(new Intent(this, Name_Pic_Activity.class), false);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
