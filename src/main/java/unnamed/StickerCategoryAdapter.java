/*
 * Lists the sticker categories as text rows, each showing getFolderName(), and forwards a tap to
 * the activity as a position. The highlight lives only in selectedPosition: the activity calls
 * setSelectedPosition, which rebinds every row so the old row loses its grey and the new one gains
 * it. A tap by itself changes nothing here.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dual.direction.photobookdualphotoframe.R;

/** Vertical list of the sticker folders; the chosen one is highlighted. */
public class StickerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<AssetData.StickerCategory> list;
    /**
     * Starts at 0, so the first category is highlighted until the activity says otherwise.
     */
    private int selectedPosition;

    public StickerCategoryAdapter(Activity activity, List<AssetData.StickerCategory> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pb_item_sticker_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView name = (TextView) holder.itemView;
        name.setText(list.get(position).getFolderName());
        // Rows are reused, so the transparent branch is needed to clear a highlight left from an
        // earlier binding.
        name.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnCategorySelectedListener) activity).onCategorySelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(int position);
    }
}
