/*
 * Turns one line of typed text into a tightly sized black-on-transparent bitmap and hands it over
 * through the static collageBitmap, not through the result Intent. The caller therefore has to
 * read the field after it gets RESULT_OK. Empty or blank input shows a toast and keeps the screen
 * open.
 */
package elision.StylishnameM.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import elision.StylishnameM.Admob.AdHelper;
import elision.photocollagedeveloper.StylishNM2017.R;

/**
 * Renders the typed text to collageBitmap and returns RESULT_OK; the editors add it as a sticker.
 */
public class Text_Activity extends AppCompatActivity {

    /**
     * Set just before finishing, and keeps the last rendered text until it is replaced.
     */
    public static Bitmap collageBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        new AdHelper(this).showBanner(findViewById(R.id.adaptive_banner));

        final EditText textInput = findViewById(R.id.et_text);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty.
                String text = textInput.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(Text_Activity.this, "Please Enter Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The size is in pixels, not scaled by density, so the bitmap has the same pixel
                // size on every screen.
                paint.setTextSize(120);
                paint.setColor(Color.BLACK);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // The width is the text's measured advance, rounded up; the height is the font's
                // full ascent-to-descent span. Example: ascent -111 and descent 29 give a bitmap
                // 140 pixels tall.
                int width = (int) Math.ceil(paint.measureText(text));
                int height = (int) Math.ceil(metrics.descent - metrics.ascent);
                collageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The baseline sits at -ascent, which is positive, so the tallest glyphs start at
                // the top edge.
                new Canvas(collageBitmap).drawText(text, 0, -metrics.ascent, paint);
                // No data Intent is set; the result code alone signals that collageBitmap holds
                // new text.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
