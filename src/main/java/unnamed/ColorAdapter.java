/*
 * Binds each colour of a ColorList to a cell background and, on a tap, passes that colour to the
 * activity, which must implement OnColorSelectedListener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dual.direction.photobookdualphotoframe.R;

/** Colour swatches; a tap hands the colour itself to the listener. */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final ColorList list;

    public ColorAdapter(Activity activity, ColorList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated cell.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pb_item_color, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int color = list.get(position);
        holder.itemView.setBackgroundColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnColorSelectedListener) activity).onColorSelected(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
