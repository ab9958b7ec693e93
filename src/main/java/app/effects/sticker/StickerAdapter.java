/*
 * Binds a list of drawable resource ids to grid cells, reusing recycled cells, and sends taps to
 * two listeners. A tap on a cell's image goes to clickListener together with that cell's lock
 * overlay. A tap on the overlay first stores it in the static stickerLayout and then goes to
 * requestListener. Whether the overlay shows depends only on the parity of the position.
 */
package app.effects.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import elision.photocollagedeveloper.StylishNM2017.R;

import java.util.ArrayList;

/**
 * Grid adapter of the sticker dialog. Odd positions carry a lock overlay: tapping it keeps the
 * overlay in stickerLayout, so it can be hidden once the sticker is unlocked, and asks the request
 * listener for the sticker. Tapping a free sticker reports it to the click listener.
 */
public class StickerAdapter extends BaseAdapter {
    /**
     * The lock overlay of the last locked sticker tapped.
     */
    public static FrameLayout stickerLayout;

    private final Context context;
    /**
     * The list is held, not copied, so changes to it appear the next time a cell is bound.
     */
    private final ArrayList<Integer> stickers;
    private final StickerClickListener clickListener;
    private final StickerRequestListener requestListener;

    public StickerAdapter(Context context, ArrayList<Integer> stickers, StickerClickListener clickListener, StickerRequestListener requestListener) {
        this.context = context;
        this.stickers = stickers;
        this.clickListener = clickListener;
        this.requestListener = requestListener;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids stay stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when the grid offers no recycled cell; a recycled cell is rebound below,
        // listeners included.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.sticker_image);
        final FrameLayout lock = convertView.findViewById(R.id.sticker_lock);
        image.setImageResource(stickers.get(position));
        // Both branches are needed because recycled views keep the previous visibility.
        if (position % 2 == 0) {
            // Even positions such as 0, 2 and 4 are free; an odd one such as 3 shows the overlay.
            lock.setVisibility(View.GONE);
        } else {
            lock.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind, so a recycled cell reports its new position,
        // which the final parameter captures.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onStickerSelected(position, lock);
            }
        });
        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the request, so stickerLayout already points at this cell's
                // overlay while the listener runs; a later tap on another locked cell replaces it.
                stickerLayout = lock;
                requestListener.onStickerRequested(position, lock);
            }
        });
        return convertView;
    }
}
