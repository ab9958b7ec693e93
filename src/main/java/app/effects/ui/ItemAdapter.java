/*
 * Displays a list of remote image items in a grid, where a null entry renders as a loading row
 * instead of an image. Each image URL is the stored "Prelink" preference followed by the item's
 * URL with spaces encoded as %20. Tapping a card opens the full-screen viewer through AdManager.
 * On odd rows an overlay container is shown, and tapping it passes the position to the callback
 * and rebinds the row. The overlay stays hidden for positions found in
 * ImageGrid_Activity.clickedPositions, so that activity holds the state of which overlays are
 * hidden.
 */
package app.effects.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.effects.model.ImageItem;
import elision.StylishnameM.Activity.ImageFullScreen_Activity;
import elision.StylishnameM.Activity.ImageGrid_Activity;
import elision.StylishnameM.Admob.AdManager;
import elision.photocollagedeveloper.StylishNM2017.R;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.BaseViewHolder> {
    private final Context context;
    private final ArrayList<ImageItem> items;
    /**
     * Holds the most recently built intent; each card tap overwrites it.
     */
    Intent launchIntent;
    private ImageClickListener callback;
    /**
     * Counts card taps across all rows for the adapter's lifetime, not per row.
     */
    private int clickCount = 0; // Counter for clicks


    public ItemAdapter(Context context,ArrayList<ImageItem>items, ImageClickListener callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        switch (viewType) {
            // View type 0 comes from a null list entry and gets the progress layout, which needs
            // no binding.
            case 0:
                View progressView = LayoutInflater.from(context)
                        .inflate(R.layout.spical_screen_progress, parent, false);

                return new ProgressViewHolder(progressView);
            case 1:
                View itemView = LayoutInflater.from(context)
                        .inflate(R.layout.list_item_grid, parent, false);

                return new VideoViewHolder(itemView);

        }

        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list shown has changed.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    // A null entry stands for the loading indicator
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View view) {
            super(view);
        }
    }

    public class ProgressViewHolder extends BaseViewHolder {

        ProgressViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        switch (holder.getItemViewType()) {
            case 0:

                break;
            case 1:
                // Preferences are read on every bind; if Prelink is absent the prefix is empty and
                // the item URL is used alone.
                SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                final String prelink = pref.getString("Prelink", ""); // getting String

                final ImageItem item = items.get(position);
                String url = item.getImageUrl();
                // Only spaces are encoded, so "a b.jpg" becomes "a%20b.jpg" and other characters
                // pass unchanged.
                final String path = url.replace(" ", "%20");

                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                videoViewHolder.thumbnail.setImageURI(prelink + path);
                // Overlay visibility is reset on every bind because holders are recycled; even
                // positions never show it.
                if (position % 2 == 0) {
                    videoViewHolder.container.setVisibility(View.GONE);
                } else {
                    videoViewHolder.container.setVisibility(View.VISIBLE);
                }
                 videoViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCount++; // Increment click counter

                        if (clickCount % 3 == 0) {
                            launchIntent = new Intent(context, ImageFullScreen_Activity.class);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The viewer receives the full prefixed URL under the "Data" extra.
                            launchIntent.putExtra("Data", prelink + path);
                            // The context is cast to Activity for AdManager, so the adapter must
                            // be built with an Activity context.
                            AdManager adManager = new AdManager((Activity) context);
                            adManager.launchWithAds(launchIntent, false);
                        } else {
                            launchIntent = new Intent(context, ImageFullScreen_Activity.class);
                            launchIntent.putExtra("Data", prelink + path);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AdManager adManager = new AdManager((Activity) context);
                            adManager.launchWithAds(launchIntent, false);
                        }


                    }
                });

                videoViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback receives the position captured at bind time and the overlay
                        // view.
                        callback.onImageClick(position, videoViewHolder.container);

                        // Rebinding runs the clickedPositions check below, which hides the overlay
                        // if the callback recorded this position.
                        notifyItemChanged(position);

                    }
                });
                // This check runs after the parity rule, so a recorded odd position stays hidden
                // each time its holder is recycled and bound again.
                if (ImageGrid_Activity.clickedPositions.contains(position)) {
                    videoViewHolder.container.setVisibility(View.GONE);

                }

        }
    }

    /**
     * Grid cell holding the clickable card, the remote thumbnail and the overlay container.
     */
    public
    class VideoViewHolder extends BaseViewHolder {
        final CardView card;
        SimpleDraweeView thumbnail;
        RelativeLayout container;

        VideoViewHolder(View v) {
            super(v);

            thumbnail = v.findViewById(R.id.videos_list_image);
            card = v.findViewById(R.id.layoutItemClicked);
            container = v.findViewById(R.id.layout);


        }
    }
}
