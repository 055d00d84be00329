package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;



public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ColorAdapter(Activity activity, ColorList list) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int position);
    }
}
