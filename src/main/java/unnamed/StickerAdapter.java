/*
 * Fills a RecyclerView with one ImageView cell per bitmap in the given list. On a tap, it tells
 * the owning activity which position was chosen. The activity passed in serves as both the
 * inflater's context and the listener, so it must implement OnStickerSelectedListener, or a tap
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dual.direction.photobookdualphotoframe.R;

/** Grid cells of one category's sticker bitmaps. */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<Bitmap> list;

    public StickerAdapter(Activity activity, List<Bitmap> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The root
        // of pb_item_sticker must be an ImageView for the cast in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pb_item_sticker, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setImageBitmap(list.get(position));
        // The listener reports the position the cell was bound at, which is the index into the
        // same list the bitmap came from.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnStickerSelectedListener) activity).onStickerSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(int position);
    }
}
