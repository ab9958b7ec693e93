/*
 * Home screen of the app. On start it asks for storage access and shows a native ad. It also
 * builds an exit dialog carrying its own native ad, begins fetching in-app review data, and runs a
 * second storage check through the Permissions library. The buttons lead to the category screen
 * and the saved-creations screen through AdManager, to the store, or to the in-app review.
 * reviewInfo is filled in the background by requestReviewInfo and read by launchInAppReview.
 * exitDialog is built in onCreate and only shown by onBackPressed, so onCreate must run first.
 */
package elision.StylishnameM.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import elision.StylishnameM.Admob.AdHelper;
import elision.StylishnameM.Admob.AdManager;
import elision.StylishnameM.Support.FrameCatalog;
import elision.photocollagedeveloper.StylishNM2017.R;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code used by requestStoragePermission and by the re-request in the settings dialog;
     * onRequestPermissionsResult acts only on results carrying it.
     */
    private static final int REQ_STORAGE = 200;
    /**
     * Stays null until the review-flow request succeeds, and launchInAppReview uses it to choose
     * between launching the flow and the failure toast.
     */
    ReviewInfo reviewInfo = null;
    ReviewManager reviewManager;
    /**
     * Built once in onCreate and reused by every back press.
     */
    Dialog exitDialog;

    /**
     * Checks write access only; read access is asked for separately in requestAllPermissions.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The request runs in the background and its result arrives later in onReviewInfoRequested, so
     * a rate tap made before then still finds reviewInfo null.
     */
    private void requestReviewInfo(){
        reviewManager = ReviewManagerFactory.create(getApplicationContext());
        Task<ReviewInfo> managerInfoTask = reviewManager.requestReviewFlow();
        managerInfoTask.addOnCompleteListener(task -> onReviewInfoRequested(task));
    }

    private void onReviewInfoRequested(Task<ReviewInfo> task){
        // On failure reviewInfo keeps its earlier value, which is null on the first request.
        if(task.isSuccessful())
            reviewInfo = task.getResult();
        else {
            Toast.makeText(getApplicationContext(), "In App ReviewFlow failed to start", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The answer comes back through onRequestPermissionsResult with REQ_STORAGE.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQ_STORAGE
        );
    }

    /**
     * Only OK runs the caller's listener; Cancel has no listener and just closes the dialog.
     */
    private void showPermissionDialog(String message, String title, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create();
        alertDialog.show();
    }
    /**
     * Checks read and write storage through the Permissions library. A denial calls this method
     * again while the system may still ask, so the prompt returns until both are granted or the
     * denial is final.
     */
    public void requestAllPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        Permissions.Options options = null;
        String rationale = null;

        Permissions.check(this, permissions, rationale, options, new PermissionHandler() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                // Only the first denied permission decides whether to ask again; the toast below
                // still shows on every denial.
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, deniedPermissions.get(0)))
                    requestAllPermissions();
                Toast.makeText(context, "Please Allow Permission", Toast.LENGTH_SHORT).show();
            }


        });
    }

    public void launchInAppReview() {
        // Without review data no flow is started, only the failure toast.
        if (reviewInfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                // onComplete fires after both success and failure, so this toast shows either way.
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Toast.makeText(getApplicationContext(), "In App Rating complete", Toast.LENGTH_LONG).show();
                }
            });
            flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }
            });
            flow.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "In App Rating failed", Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public void onBackPressed() {
        // The listeners are attached on every back press, just before the dialog is shown. The
        // rate view opens the store listing built from this app's package name.
        exitDialog.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details" + "?id=" + getPackageName())));
                exitDialog.dismiss();
            }
        });
        // This view goes through AdManager to the thank-you screen, which later closes the app.
        exitDialog.findViewById(R.id.lat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager adManager=new AdManager(MainActivity.this);
                adManager.launchWithAds(new Intent(MainActivity.this, Thankyou_Activity.class), false);
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);


        // The system prompt's answer is handled in onRequestPermissionsResult.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }
        AdHelper adHelper=new AdHelper(this);
        // Fills the native_container of the activity layout.
        adHelper.showNative(findViewById(R.id.native_container));

        // Exit dialog
        exitDialog = new Dialog(this, R.style.transparent_dialog);
        // The content view must be set before findViewById on the dialog, or the rate and ad views
        // are not found.
        exitDialog.setContentView(R.layout.layout_exit_dialog);
        // Back or a tap outside the dialog closes it without running either button.
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the drawn shapes of the dialog layout
        // visible.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Load native ad inside exit dialog
        AdHelper exitDialogAd = new AdHelper(this);
        // This lookup searches the dialog's own layout, so it finds the dialog's native_container
        // and not the one in the activity layout.
        exitDialogAd.showNative(exitDialog.findViewById(R.id.native_container));

        requestReviewInfo();
        // This runs even after the storage request above, so the user can face both prompts at
        // startup.
        requestAllPermissions();


        findViewById(R.id.liRateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever reviewInfo holds at tap time; see requestReviewInfo.
                launchInAppReview();
            }
        });

        findViewById(R.id.liStartApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager adManager=new AdManager(MainActivity.this);
                adManager.launchWithAds(new Intent(MainActivity.this, Category_Activity.class), false);
            }
        });

        findViewById(R.id.liMoreApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the FrameCatalog dialog is shown and the store page is not
                // opened.
                if(!FrameCatalog.isNetworkAvailable(MainActivity.this))
                    FrameCatalog.showNoInternetDialog(MainActivity.this);
                else {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio+Apps");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });



        findViewById(R.id.imgCreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager adManager=new AdManager(MainActivity.this);
                adManager.launchWithAds(new Intent(MainActivity.this, MyCreation_Activity.class), false);
            }
        });
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any exception raised while handling the result is printed and otherwise ignored.
        try {

            // A result with any other request code is ignored.
            if (requestCode == REQ_STORAGE) {
                // An empty result array skips all handling.
                if (grantResults.length > 0) {
                    boolean granted = false;
                    // Only the first result is checked.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    }
                    // The explanation dialog appears only on API 23 and above, where runtime
                    // permissions and re-requests exist.
                    if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showPermissionDialog("You need to allow access Storage Permissions from Allow button or App Permissions", "Permission Required!", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                // If the system still allows asking, the request is sent again
                                // with the same code so its answer returns here. Otherwise the app
                                // details settings page for this package is opened, where the user
                                // can grant access by hand.
                                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_STORAGE);

                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    MainActivity.this.startActivity(intent);

                                }
                            }


                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
