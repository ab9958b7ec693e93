/*
 * Shows one image by handing the "Data" extra straight to a Fresco SimpleDraweeView, which fetches
 * and decodes it; the only other thing the screen adds is a banner.
 */
package elision.StylishnameM.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import elision.StylishnameM.Admob.AdHelper;
import elision.photocollagedeveloper.StylishNM2017.R;

/**
 * Shows the gallery image whose full address comes in the "Data" extra.
 */
public class ImageFullScreen_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_screen);

        new AdHelper(this).showBanner(findViewById(R.id.adaptive_banner));

        SimpleDraweeView imageView = findViewById(R.id.iv_full);
        // The extra has to be a full address; Fresco loads it asynchronously after onCreate
        // returns.
        imageView.setImageURI(getIntent().getStringExtra("Data"));
    }
}
