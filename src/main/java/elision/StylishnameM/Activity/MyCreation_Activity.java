/*
 * Lists the image files saved in a folder named after app_name on external storage and shows them
 * in a two-column grid, with an empty-state image when none are found. The adapter calls back here
 * to open, share or delete by position. Each position is an index into the static imagePaths list,
 * which onCreate clears and refills before handing it to the adapter. Open shows the image in a
 * dialog built once in onCreate. Delete removes the file after a confirmation and then drops its
 * entry from the list.
 */
package elision.StylishnameM.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.effects.ui.CreationAdapter;

import elision.StylishnameM.Admob.AdHelper;
import elision.photocollagedeveloper.StylishNM2017.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreation_Activity extends AppCompatActivity implements CreationAdapter.CreationActionListener {

    /**
     * Static, so it outlives this activity; onCreate clears it before loading, which keeps entries
     * from doubling when the screen is reopened.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    ImageView backButton;
    RecyclerView creationRecycler;
    CreationAdapter galleryAdapter;
    ImageView emptyImageView;

    private Dialog zoomDialog;
    private ImageView zoomImageView;

    private void loadImages(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            // Walks the listing from the end. A file is kept when it is larger than 1024 bytes and
            // its path contains .jpg, .png or .jpeg; for example, a 2048-byte photo_1.png is kept
            // and a 500-byte one is skipped.
            for (int i = files.length - 1; i >= 0; i--) {
                File file = files[i];
                String path = file.toString();
                if (file.length() > 1024) {

                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {

                        imagePaths.add(path);

                    }
                }
                // Prints every path, including the skipped ones.
                System.out.println(path);
            }

            // Descending path order: the timestamped names put the newest creation first.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);

        } else
            System.out.println("Empty Folder");
    }

    @Override
    public void onShare(int position) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Hey , I have found this beautiful app for making stylish name art :- http://share.example/app");


        Uri screenshotUri;

        // From API 23 on the file is shared through a FileProvider content Uri; the authority
        // string must match the provider declared for the app. Older versions share a plain file
        // Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            screenshotUri = FileProvider.getUriForFile(this, "elision.photocollagedeveloper.StylishNM2017", new File(imagePaths.get(position)));
        } else {
            screenshotUri = Uri.fromFile(new File(imagePaths.get(position)));
        }
        share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    @Override
    public void onOpen(int position) {
        zoomImageView.setImageURI(Uri.parse(imagePaths.get(position)));
        // The dialog is reused, so each open only swaps its image.
        zoomDialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_creation);

        AdHelper adHelper = new AdHelper(this);
        adHelper.showBanner(findViewById(R.id.adaptive_banner));


        // Built once here and reused by each onOpen call.
        zoomDialog = new Dialog(this, android.R.style.Theme_Light);
        zoomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        zoomDialog.setContentView(R.layout.creationzoom);
        zoomDialog.setCancelable(true);
        zoomDialog.setCanceledOnTouchOutside(true);
        zoomDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        zoomImageView = zoomDialog.findViewById(R.id.iv_creationzoom);


        emptyImageView = findViewById(R.id.img);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        imagePaths.clear();
        // Load images from local folder
        loadImages(new File(Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_name) + "/"));


        creationRecycler = findViewById(R.id.rv_mycreation);
        creationRecycler.setHasFixedSize(true);
        creationRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is given the same list object, so removals in onDelete show up after
        // refresh.
        galleryAdapter = new CreationAdapter(this, this, imagePaths);
        creationRecycler.setAdapter(galleryAdapter);

        // The empty state is decided only here; onDelete shows a toast when the last image goes
        // but does not change visibility.
        if (imagePaths == null || imagePaths.size() == 0) {

            emptyImageView.setVisibility(View.VISIBLE);
            creationRecycler.setVisibility(View.GONE);

        } else {
            emptyImageView.setVisibility(View.GONE);
            creationRecycler.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onDelete(int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MyCreation_Activity.this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The list entry is removed when the file is gone, and kept when delete fails.
                File file = new File(imagePaths.get(position));
                // A file that no longer exists counts as deleted, so its entry is still removed.
                if (file.exists() && !file.delete()) {
                    return;
                }
                imagePaths.remove(position);
                galleryAdapter.refresh();

                if (imagePaths.size() == 0) {
                    Toast.makeText(MyCreation_Activity.this, "No Image Found..", Toast.LENGTH_SHORT).show();
                }

            }

        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
