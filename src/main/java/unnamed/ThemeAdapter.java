/*
 * Shows each frame's preview image in a grid. A tap stores the cell's position in
 * SharedData.selectedFrame, as the index into the frame list, and then asks the themes activity to
 * open the maker. The activity must be a PB_ImageThemeActivity for the cast in the click handler
 * to work.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dual.direction.photobookdualphotoframe.PB_ui.PB_ImageThemeActivity;
import dual.direction.photobookdualphotoframe.R;

/**
 * The themes grid: one cell per frame; a tap records the frame and opens the maker.
 */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<AssetData.Frame> frames;

    public ThemeAdapter(Activity activity, List<AssetData.Frame> list) {
        this.activity = activity;
        this.frames = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pb_item_theme, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(frames.get(position).getImageRes());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the tap happens, not captured at bind
                // time. It is stored before openImageMaker runs, so the next screen sees the new
                // choice.
                SharedData.selectedFrame = holder.getAdapterPosition();
                ((PB_ImageThemeActivity) activity).openImageMaker();
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }
}
