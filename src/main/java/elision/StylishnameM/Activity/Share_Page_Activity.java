/*
 * Result screen shown after a creation is saved. It displays FrameCatalog.bitmap and shares the
 * file at FrameCatalog.path, so both must be set before this screen opens. It adds a banner ad
 * and, when AdConfig.bannerTheme matches one of two values, two animated promo images that open
 * AdConfig.promoUrl. The back key and the home button both restart MainActivity through AdManager;
 * the more button opens the store's developer page.
 */
package elision.StylishnameM.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import elision.StylishnameM.Admob.AdConfig;
import elision.StylishnameM.Admob.AdHelper;
import elision.StylishnameM.Admob.AdManager;
import elision.StylishnameM.Support.FrameCatalog;
import elision.photocollagedeveloper.StylishNM2017.R;

import java.io.File;

public class Share_Page_Activity extends AppCompatActivity {
    private Uri shareUri;
    private Intent homeIntent;

    @Override
    public void onBackPressed() {
        // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity becomes its only
        // activity and back from there cannot return here.
        homeIntent = new Intent(this, MainActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeIntent.putExtra("ToHome", true);

        AdManager adManager = new AdManager(this);
        adManager.launchWithAds(homeIntent, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_page);
        ImageView gif1 = findViewById(R.id.gif1);
        ImageView gif2 = findViewById(R.id.gif2);
        // The match ignores case; any other value leaves both images at the visibility set in the
        // layout.
        if (AdConfig.bannerTheme.equalsIgnoreCase("qureka")) {
            gif1.setVisibility(View.VISIBLE);
            gif2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(R.drawable.qureka_gif)
                    .into(gif1);
            Glide.with(this)
                    .load(R.drawable.qureka_gif)
                    .into(gif2);
        } else if (AdConfig.bannerTheme.equalsIgnoreCase("predchamp")) {
            gif1.setVisibility(View.VISIBLE);
            gif2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(R.drawable.predchamp_gif)
                    .into(gif1);
            Glide.with(this)
                    .load(R.drawable.predchamp_gif)
                    .into(gif2);
        }

        // Both images open promoUrl, whichever provider was matched.
        gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.promoUrl)));
            }
        });

        gif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.promoUrl)));
            }
        });

        AdHelper adHelper = new AdHelper(this);
        adHelper.showBanner(findViewById(R.id.adaptive_banner));


        ImageView savedImage = findViewById(R.id.saveimage);
        // Shows the bitmap held in memory rather than reading the saved file again.
        savedImage.setImageBitmap(FrameCatalog.bitmap);
        findViewById(R.id.share_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, "Hey , I have found this beautiful app for making stylish name art :- http://share.example/app");

                // API 23 and above get a FileProvider content Uri with the app's authority; older
                // versions get a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(Share_Page_Activity.this, "elision.photocollagedeveloper.StylishNM2017", new File(FrameCatalog.path));
                } else {
                    shareUri = Uri.fromFile(new File(FrameCatalog.path));
                }


                share.putExtra(Intent.EXTRA_STREAM, shareUri);
                startActivity(Intent.createChooser(share, "Share Image using"));
            }
        });

        findViewById(R.id.home_h).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends home the same way the back key does, including the ad step.
                onBackPressed();
            }
        });

        findViewById(R.id.more_h).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio+Apps");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }
}
