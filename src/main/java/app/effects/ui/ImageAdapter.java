/*
 * Shows a fixed array of drawable resource ids as a grid, inflating the same item layout as the
 * effect list and loading each image through Picasso. It has no click handling, so rows only
 * display their image.
 */
package app.effects.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import elision.photocollagedeveloper.StylishNM2017.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * Resource ids indexed by position; the array length is the item count.
     */
    private final Integer[] images;

    public ImageAdapter(Integer[] images) {
        this.images = images;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // create a new view
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.effect_item, parent, false);

            return new ImageViewHolder(itemLayoutView);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.effectframe);
        }
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Picasso loads the resource into the view asynchronously, and a new request on a recycled
        // view replaces the request for its previous row.
        Picasso.get().load(images[position]).into(holder.image);
    }
}
