/*
 * Farewell screen that counts down from five seconds and then closes every activity in the app's
 * task with finishAffinity.
 */
package elision.StylishnameM.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import elision.photocollagedeveloper.StylishNM2017.R;

public class Thankyou_Activity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back closes only this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                ((TextView) findViewById(R.id.txt_counter)).setText("App Close in " + (int) (millisUntilFinished / 1000) + " Second !");

            }

            public void onFinish() {
                // Finishes this activity and every activity below it in the same task.
                finishAffinity();
            }
        }.start();
    }
}
