/*
 * Shows a list of image path strings in a RecyclerView, one inflated row per path, and forwards
 * open, share and delete taps to a listener with the tapped row's adapter position. The adapter
 * keeps the caller's list by reference, so the caller changes that list and then calls refresh so
 * the count and bindings are read again.
 */
package app.effects.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import elision.photocollagedeveloper.StylishNM2017.R;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

    private ArrayList<String> paths;
    private CreationActionListener listener;

    /**
     * The context argument is neither stored nor used; only the listener and the list are kept.
     */
    public CreationAdapter(Context context, CreationActionListener listener, ArrayList<String> paths) {
        this.listener = listener;
        this.paths = paths;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_items,parent,false);
        return new CreationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * The list shown has changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        // Each path string is parsed as a URI and handed straight to the ImageView to load.
        holder.image.setImageURI(Uri.parse(paths.get(position)));
    }

    class CreationViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView shareButton, deleteButton;
        CreationViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_creationimage);
            shareButton = itemView.findViewById(R.id.imgShare);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            // Listeners are set once per holder and read getAdapterPosition at tap time, so a
            // recycled holder reports the row it currently shows rather than the row it was
            // created for.
            image.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    listener.onOpen(getAdapterPosition());
                }
            });
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShare(getAdapterPosition());
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each callback receives an adapter position, which indexes the same paths list the adapter
     * reads from.
     */
    public interface CreationActionListener {
        void onOpen(int pos);
        void onShare(int pos);
        void onDelete(int pos);
    }
}
