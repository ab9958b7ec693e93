/*
 * Entry screen whose single button sends the user on to MainActivity through
 * AdManager.launchWithAds, passing true where the other screens pass false. A banner fills the
 * adaptive container as soon as the layout is set.
 */
package elision.StylishnameM.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import elision.StylishnameM.Admob.AdHelper;
import elision.StylishnameM.Admob.AdManager;
import elision.photocollagedeveloper.StylishNM2017.R;

public class GetStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);

        new AdHelper(this).showBanner(findViewById(R.id.adaptive_banner));

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdManager(GetStartActivity.this).launchWithAds(new Intent(GetStartActivity.this, MainActivity.class), true);
            }
        });
    }
}
