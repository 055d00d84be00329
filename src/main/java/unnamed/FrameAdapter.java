/*
 * Fills the frame strip with one extra leading cell. Position 0 shows a close view and, when
 * tapped, calls hideFrameTab on the hosting PB_ImageMakerActivity. Every later position shows the
 * frame at position − 1, and a tap reports its adapter position to the activity as
 * OnFrameSelectedListener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dual.direction.photobookdualphotoframe.PB_ui.PB_ImageMakerActivity;
import dual.direction.photobookdualphotoframe.R;

/**
 * The maker's frame strip: position 0 is a close cell that hides the strip, the frames follow
 * from position 1.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<AssetData.Frame> frames;

    public FrameAdapter(Activity activity, List<AssetData.Frame> list) {
        this.activity = activity;
        this.frames = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pb_item_frame, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.frameImage);
        // Both views are set for every position because a recycled holder may have shown the other
        // kind of cell.
        holder.itemView.findViewById(R.id.frameClose).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        image.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position != 0) {
            // Offset for the close cell: position 1 shows frames.get(0).
            image.setImageResource(frames.get(position - 1).getImageRes());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the one bound, so it matches the
                // current layout.
                if (holder.getAdapterPosition() == 0) {
                    ((PB_ImageMakerActivity) activity).hideFrameTab();
                } else {
                    ((OnFrameSelectedListener) activity).onFrameSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the number of frames, for the close cell.
        return frames.size() + 1;
    }

    public interface OnFrameSelectedListener {
        void onFrameSelected(int position);
    }
}
