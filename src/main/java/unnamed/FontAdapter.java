/*
 * Shows each font as a text row that names its file without the extension, set in that font loaded
 * from the assets "font" folder. A tap passes the row's position to the activity, which must
 * implement OnFontSelectedListener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dual.direction.photobookdualphotoframe.R;

/** Rows naming each font of assets/font, each drawn in its own font. */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<AssetData.Font> list;

    public FontAdapter(Activity activity, List<AssetData.Font> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pb_item_font, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String fileName = list.get(position).getFileName();
        TextView sample = (TextView) holder.itemView;
        // Strips only the last extension: "DejaVuSerif-Bold.ttf" becomes "DejaVuSerif-Bold", and a
        // name with no dot is unchanged.
        sample.setText(fileName.replaceFirst("\\.[^.]*$", ""));
        // The typeface is loaded from assets again on every bind.
        sample.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + fileName));
        sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnFontSelectedListener) activity).onFontSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnFontSelectedListener {
        void onFontSelected(int position);
    }
}
