/*
 * A progress dialog that cannot be cancelled, shows a custom layout with the given message and
 * spans the full window width. The views are built in onCreate, which runs when the dialog is
 * first shown. Back presses and outside touches do not close it, so the caller must dismiss it.
 * The message is final, so it cannot be changed after construction.
 */
package elision.StylishnameM.Admob;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import elision.photocollagedeveloper.StylishNM2017.R;

public class LoadingDialog extends ProgressDialog {
    private final String message;

    public LoadingDialog(Context context,String message) {
        super(context, R.style.CustomDialogAD);
        this.message=message;
    }

    private void setupViews(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Replaces ProgressDialog's own content, so the tv_title lookup below must come after this
        // call.
        setContentView(R.layout.custom_progress);
        TextView title=findViewById(R.id.tv_title);
        title.setText(message);
        // The window attributes are read, changed and written back: width fills the window, height
        // wraps the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews(getContext());
    }

    @Override
    public void show() {
        super.show();
    }
}
