/*
 * Shows a paged two-column grid of images fetched as JSON and opens a tapped image full screen
 * after trying to show an ad. onCreate reads the API and image base URLs from the "MyPref"
 * preferences, binds the adapter to the static imageList and calls loadImages for the first page.
 * Scrolling then asks for the next page through onLoadMore, which builds a "?page=" URL from the
 * counters the last response stored. onImageClick joins the stored prefix to the item's path and
 * starts ImageFullScreen_Activity once the ad flow for the configured network ends. onResume
 * registers a connectivity receiver and onPause unregisters it, so those two calls must stay
 * paired.
 */
package elision.StylishnameM.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.effects.model.ImageItem;
import app.effects.store.ImageListStore;
import app.effects.ui.ImageClickListener;
import app.effects.ui.ItemAdapter;

import elision.StylishnameM.Admob.AdConfig;
import elision.StylishnameM.Admob.AdHelper;
import elision.StylishnameM.Admob.AdManager;
import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Support.EndlessScrollListener;
import elision.StylishnameM.Support.FrameCatalog;
import elision.StylishnameM.Support.NetworkReceiver;
import elision.StylishnameM.Support.RequestManager;
import elision.StylishnameM.Support.ResponseHandler;
import elision.StylishnameM.Support.StylishSingleton;
import elision.photocollagedeveloper.StylishNM2017.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageGrid_Activity extends AppCompatActivity implements ImageClickListener {

    /**
     * Floating animation that appears once the grid is scrolled down; tapping it scrolls back to
     * the top.
     */
    private LottieAnimationView loadingAnimation;

    /**
     * loaderLayout is the full-screen loader from the layout; progressLayout is set to it on the
     * first page load and hidden again when a request fails.
     */
    private RelativeLayout loaderLayout, progressLayout;

    /**
     * Hidden until a request fails; its click handler is replaced on every failure so that it
     * retries the URL that failed.
     */
    private Button retryButton;

    /**
     * Static, so the last value read from preferences stays on the class after the activity is
     * destroyed.
     */
    public static String apiUrl;
    /**
     * baseUrl is the first-page URL; currentUrl is the URL most recently built for loading.
     */
    private String baseUrl, currentUrl;
    /**
     * Static list the adapter draws from. It is cleared in onCreate, so each new instance starts
     * empty, and a null entry may sit at the end while a later page is loading.
     */
    public static ArrayList<ImageItem> imageList = new ArrayList<>();

    /**
     * Only appended to, on each tap, so the same position can appear more than once.
     */
    public static ArrayList<Integer> clickedPositions = new ArrayList<>();

    private ItemAdapter adapter;

    /**
     * Only ever false in this class, so every later-page load appends the null entry.
     */
    private boolean isLoadingMore = false;

    /**
     * These three are read from each response and decide in onLoadMore whether another page
     * exists.
     */
    private int recordsPerPage = 0;
    // holds current page loaded
    private int currentPage = 0;
    // total available records
    private int totalRecords = 0;

    GridLayoutManager layoutManager;

    private NetworkReceiver networkReceiver;


    private Intent imageIntent;

    /**
     * Counts finished ad attempts; every third one takes the branch that builds the intent with
     * the activity as context.
     */
    private int adClickCount = 0;


    RecyclerView recyclerView;

    /**
     * Returns true whenever the system reports any active network. It does not check whether that
     * network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Requests one page and adds its items to imageList. The first page shows the full-screen
     * loader, while later pages append a null entry that onSuccess or onFailure removes again. The
     * response updates the paging counters before the items are added, and the whole list is then
     * saved.
     */
    private void loadImages(String pageUrl) {
        // An empty URL, such as a missing "stylishapi" preference, skips the request, so neither
        // the loader nor the retry button appears.
        if (pageUrl.equals("")) return;
        try {
            // Caught on its own, so a failure here does not stop the page from loading.
            StylishSingleton.getInstance().formatStylishName("ImageGridActivity", pageUrl);

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            // When offline nothing is requested and no retry button appears; only onLoadMore shows
            // a toast for that case.
            if (FrameCatalog.isNetworkAvailable(ImageGrid_Activity.this)) {
                // An empty list means this is the first page.
                if (imageList.size() == 0) {
                    progressLayout = loaderLayout;
                    progressLayout.setVisibility(View.VISIBLE);
                } else {

                    if (!isLoadingMore)
                        imageList.add(null);

                }


                RequestManager.getInstance().requestData(pageUrl, new ResponseHandler() {
                    @Override
                    public void onFailure(byte[] responseBody) {

                        // Any failure, with or without a body, hides the loader, takes the
                        // load-more null entry back out and shows the retry button.
                        if (imageList.size() > 0) {
                            imageList.remove(imageList.size() - 1);
                            adapter.refreshItems();
                        }
                        progressLayout.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        retryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryButton.setVisibility(View.GONE);
                                // Retry reloads the page that failed.
                                loadImages(pageUrl);
                            }
                        });

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        // On the first page no null entry was added, so only the loader is hidden;
                        // later pages drop the null entry at the end.
                        if (imageList.size() == 0) {
                            isLoadingMore = false;
                            loaderLayout.setVisibility(View.GONE);
                        } else {
                            imageList.remove(imageList.size() - 1);
                        }


                        // An empty body leaves the list unchanged apart from removing the null
                        // entry.
                        if (!response.equals("")) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // All three counters arrive as strings and are parsed to ints; a
                                // missing key makes getString throw JSONException, caught below,
                                // and any counter already parsed keeps its new value.
                                currentPage = Integer.parseInt(jsonObject.getString("Current Page"));
                                totalRecords = Integer.parseInt(jsonObject.getString("Total Records"));
                                recordsPerPage = Integer.parseInt(jsonObject.getString("Records/page"));


                                // Without a "Data" array the counters still update but no items
                                // are added or saved.
                                if (jsonObject.has("Data")) {
                                    JSONArray jsonArray = new JSONArray();
                                    if (jsonObject.has("Data")) {
                                        jsonArray = jsonObject.getJSONArray("Data");
                                    }

                                    ArrayList<ImageItem> result = new ArrayList<>();

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        ImageItem item = new ImageItem();

                                        JSONObject entry = jsonArray.getJSONObject(i);


                                        // Defaults used when an entry lacks a key: ID 0 and an
                                        // empty image path.
                                        int id = 0;
                                        String image = "";

                                        if (entry.has("ID")) {
                                            id = entry.getInt("ID");
                                        }

                                        if (entry.has("Image")) {
                                            image = entry.getString("Image");
                                        }


                                        item.setId(id);
                                        item.setImageUrl(image);

                                        result.add(item);
                                    }


                                    // New items go after the existing ones, so the list order
                                    // follows the order of the page requests.
                                    imageList.addAll(result);
                                    adapter.refreshItems();


                                    // The whole accumulated list is saved, not just this page.
                                    ImageListStore.save(imageList);
                                }


                            } catch (JSONException e) {
                                // A malformed response only logs; the null entry was already
                                // removed above.
                                e.printStackTrace();
                            }

                        }
                    }
                });


            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Handles a tap on a grid tile. The position indexes imageList and view is the tile's layout,
     * which is hidden only after an AdMob or AdX ad is dismissed. Every path increments
     * adClickCount and opens ImageFullScreen_Activity with the same "Data" extra.
     */
    @Override
    public void onImageClick(final int position, final RelativeLayout view) {

        clickedPositions.add(position);


        // The full image URL is the stored "Prelink" prefix followed by the item's path.
        SharedPreferences shared = getSharedPreferences("MyPref", MODE_PRIVATE);
        String prelink = shared.getString("Prelink", "");

        // Spaces are escaped only; for example "my pic.jpg" becomes "my%20pic.jpg". No other
        // characters are encoded.
        String subLink = imageList.get(position).getImageUrl().replace(" ", "%20");

        // adNetwork is matched ignoring case. Any value other than "admob" or "adx" skips the
        // loading dialog and goes straight to AdManager.
        if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
            // AdMob
            final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
            // The dialog cannot be cancelled, so it stays up until a load callback dismisses it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            // Loaded fresh on each tap; the image opens only from a callback, whether the ad is
            // dismissed or fails to load or show.
            RewardedInterstitialAd.load(this, AdConfig.admobInterstitialId,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
                            // Dismissed as soon as the ad loads; the later dismiss calls run on a
                            // dialog that is already closed.
                            loadingDialog.dismiss();
                            interstitialAd.show(ImageGrid_Activity.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // User earned reward
                                    loadingDialog.dismiss();
                                }
                            });
                            // Set after show is called, so the dismissed and failed-to-show
                            // callbacks below are what open the image.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Example: on the third and sixth completed attempts
                                    // adClickCount % 3 is 0 and the activity is used as context;
                                    // otherwise the application context is used. Both branches
                                    // start the same screen.
                                    adClickCount++;
                                    if (adClickCount %3 == 0) {
                                        imageIntent = new Intent(ImageGrid_Activity.this, ImageFullScreen_Activity.class);
                                        imageIntent.putExtra("Data", prelink + subLink);
                                        // The flag is needed in the branch that starts from the
                                        // application context, because Android requires a new task
                                        // when the context is not an activity; it is set in both
                                        // branches alike.
                                        imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(imageIntent);
                                    } else {
                                        imageIntent = new Intent(getApplicationContext(), ImageFullScreen_Activity.class);
                                        imageIntent.putExtra("Data", prelink + subLink);
                                        imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(imageIntent);
                                    }


                                    // The tapped tile is hidden only in this callback, not when
                                    // the ad fails.
                                    view.setVisibility(View.GONE);

                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Failed to show ad
                                    adClickCount++;
                                    if (adClickCount % 3 == 0) {
                                        imageIntent = new Intent(ImageGrid_Activity.this, ImageFullScreen_Activity.class);
                                        imageIntent.putExtra("Data", prelink + subLink);
                                        imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(imageIntent);
                                    } else {
                                        imageIntent = new Intent(getApplicationContext(), ImageFullScreen_Activity.class);
                                        imageIntent.putExtra("Data", prelink + subLink);
                                        imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(imageIntent);
                                    }

                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Failed to load ad
                            adClickCount++;

                            // A failed load still opens the image, so a tap always leads to the
                            // full-screen view.
                            if (adClickCount % 3 == 0) {
                                imageIntent = new Intent(ImageGrid_Activity.this, ImageFullScreen_Activity.class);
                                imageIntent.putExtra("Data", prelink + subLink);
                                imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(imageIntent);
                            } else {
                                imageIntent = new Intent(getApplicationContext(), ImageFullScreen_Activity.class);
                                imageIntent.putExtra("Data", prelink + subLink);
                                imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(imageIntent);
                            }

                            loadingDialog.dismiss();
                        }
                    });
        } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
            // Same flow as the AdMob branch; only the ad unit ID passed to load differs.
            final LoadingDialog loadingDialog = new LoadingDialog(this, "Showing Ad...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            RewardedInterstitialAd.load(this, AdConfig.adxInterstitialId,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
                            loadingDialog.dismiss();
                            interstitialAd.show(ImageGrid_Activity.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // User earned reward
                                    loadingDialog.dismiss();
                                }
                            });
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    adClickCount++;
                                    if (adClickCount %3 == 0) {
                                        imageIntent = new Intent(ImageGrid_Activity.this, ImageFullScreen_Activity.class);
                                        imageIntent.putExtra("Data", prelink + subLink);
                                        imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(imageIntent);
                                    } else {
                                        imageIntent = new Intent(getApplicationContext(), ImageFullScreen_Activity.class);
                                        imageIntent.putExtra("Data", prelink + subLink);
                                        imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(imageIntent);
                                    }


                                    view.setVisibility(View.GONE);

                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Failed to show ad
                                    adClickCount++;
                                    if (adClickCount % 3 == 0) {
                                        imageIntent = new Intent(ImageGrid_Activity.this, ImageFullScreen_Activity.class);
                                        imageIntent.putExtra("Data", prelink + subLink);
                                        imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(imageIntent);
                                    } else {
                                        imageIntent = new Intent(getApplicationContext(), ImageFullScreen_Activity.class);
                                        imageIntent.putExtra("Data", prelink + subLink);
                                        imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(imageIntent);
                                    }

                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Failed to load ad
                            adClickCount++;
                            if (adClickCount % 3 == 0) {
                                imageIntent = new Intent(ImageGrid_Activity.this, ImageFullScreen_Activity.class);
                                imageIntent.putExtra("Data", prelink + subLink);
                                imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(imageIntent);
                            } else {
                                imageIntent = new Intent(getApplicationContext(), ImageFullScreen_Activity.class);
                                imageIntent.putExtra("Data", prelink + subLink);
                                imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(imageIntent);
                            }
                            loadingDialog.dismiss();
                        }
                    });
        } else {

            // Here the counter is incremented before launch, and AdManager receives the intent
            // instead of this activity starting it.
            adClickCount++;
            if (adClickCount % 3 == 0) {
                imageIntent = new Intent(ImageGrid_Activity.this, ImageFullScreen_Activity.class);
                imageIntent.putExtra("Data", prelink + subLink);
                imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both branches pass the same intent contents and the same false argument; only
                // the context used to build the intent differs.
                new AdManager(ImageGrid_Activity.this).launchWithAds(imageIntent, false);

            } else {

                imageIntent = new Intent(getApplicationContext(), ImageFullScreen_Activity.class);
                imageIntent.putExtra("Data", prelink + subLink);
                imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new AdManager(ImageGrid_Activity.this).launchWithAds(imageIntent, false);
            }

        }


    }


    /**
     * Sets up the toolbar, banner, grid and scroll handling, then clears the shared list and loads
     * the first page. The adapter must be created before loadImages, because the response
     * callbacks call adapter.refreshItems.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagegrid_activity);

        // The banner is placed in the adaptive_banner container.
        AdHelper adHelper = new AdHelper(this);

        FrameLayout adaptiveBannerContainer = findViewById(R.id.adaptive_banner);
        adHelper.showBanner(adaptiveBannerContainer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.bringToFront();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ImageGrid_Activity.this.finish();
            }
        });


        // Both URLs come from preferences written elsewhere; empty defaults mean nothing has been
        // stored yet.
        SharedPreferences shared = getSharedPreferences("MyPref", MODE_PRIVATE);

        apiUrl = shared.getString("stylishapi", "");
        String prelink = shared.getString("Prelink", "");
        baseUrl = apiUrl;
        currentUrl = baseUrl;

        // If either value is empty the hook runs, but onCreate still continues; an empty base URL
        // makes the first loadImages call return at once.
        if (baseUrl.equals("") || prelink.equals("")) {
            onConfigMissing();
        }

        loaderLayout = findViewById(R.id.rel_screen_loder);
        recyclerView = findViewById(R.id.popular_recycler_view);
        retryButton = findViewById(R.id.tryagain);

        recyclerView.setHasFixedSize(false);

        // Two columns, so positions 0 and 1 make up the first row.
        layoutManager = new GridLayoutManager(ImageGrid_Activity.this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the static list itself, so adding to or clearing imageList changes
        // what it shows after refreshItems.
        adapter = new ItemAdapter(ImageGrid_Activity.this, imageList, ImageGrid_Activity.this);
        recyclerView.setAdapter(adapter);


        loadingAnimation = findViewById(R.id.homelottie);

        loadingAnimation.setVisibility(View.GONE);

        // When offline the list is cleared here and again below before loadImages, which then
        // finds no network and requests nothing.
        if (!isNetworkAvailable()) {
            imageList.clear();
            adapter.refreshItems();
        }

        // Snaps the target item to the top of the view; the snap preference is queried while
        // scrolling, which is where the floating animation is hidden.
        final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(ImageGrid_Activity.this) {
            @Override
            protected int getVerticalSnapPreference() {
                loadingAnimation.setVisibility(View.GONE);

                return SNAP_TO_START;
            }
        };

        // Tapping the floating animation smooth-scrolls the grid back to position 0.
        loadingAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });

        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {

            @Override
            public void onFirstVisiblePosition(int firstVisiblePosition) {

                // if scrolling beyond this item
                if (firstVisiblePosition >= 3) {
                    // Position 3 is the second item of the second row, so the animation appears
                    // once the grid has scrolled about one row.
                    loadingAnimation.setVisibility(View.VISIBLE);

                } else {
                    loadingAnimation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadMore(int page) {
                // The page argument is ignored; the next page comes from the counters the last
                // response stored.
                if (isNetworkAvailable()) {
                    // Example: 45 records at 20 per page with page 2 loaded gives 45 > 40, so page
                    // 3 is requested; after page 3, 45 > 60 is false and loading stops.
                    if (totalRecords > (recordsPerPage * currentPage)) {
                        // The page number is appended to baseUrl as "?page=", so baseUrl must not
                        // already contain a query string.
                        currentUrl = baseUrl + "?page=" + (currentPage + 1);
                        loadImages(currentUrl);
                    }

                } else {
                    Toast.makeText(ImageGrid_Activity.this, "No Network Present!!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Clears items a previous instance left in the static list before the first page loads.
        imageList.clear();
        adapter.refreshItems();
        loadImages(currentUrl);

    }

    /**
     * Runs from onCreate when either stored URL is empty; its body is empty, so onCreate carries
     * on after it.
     */
    public void onConfigMissing() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onResume having registered it.
        unregisterReceiver(networkReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the grid on return, for example after the full-screen activity closes.
        adapter.refreshItems();

        // A new receiver is created on each resume, so onPause always unregisters the one from the
        // latest onResume.
        networkReceiver = new NetworkReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }


    public void showNetworkSettings() {

        // Shows the no-internet dialog only when offline; it does nothing when a network is
        // available.
        boolean isNetworkAvailable = FrameCatalog.isNetworkAvailable(ImageGrid_Activity.this);
        if (!isNetworkAvailable) {
            FrameCatalog.showNoInternetDialog(ImageGrid_Activity.this);
        }
    }
}
