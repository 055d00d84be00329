/*
 * Lists the PNG files of an app-named folder in external storage, newest first, as a grid of
 * reduced thumbnails. Tapping one puts its path in SharedData and opens PB_ImageSaveActivity,
 * which reads the path from there.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dual.direction.photobookdualphotoframe.R;
import unnamed.SharedData;

/**
 * The user's saved pictures (the PNGs in the folder SaveImageTask writes to), newest first; a tap
 * opens the share screen for that picture.
 */
public class PB_CreationActivity extends AppCompatActivity {
    /**
     * Backs the adapter, and the click handler indexes it by grid position, so both see the same
     * order.
     */
    public List<File> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pb_activity_creation);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.creations);

        // listFiles gives null when the folder is missing or unreadable; the list then stays empty
        // and the grid shows its empty view.
        File[] found = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles((dir, name) -> name.endsWith(".png"));
        if (found != null) {
            // Names are yyyyMMdd_HHmmss.png, so reverse name order is newest first.
            Arrays.sort(found, Collections.reverseOrder());
            files.addAll(Arrays.asList(found));
        }

        // Each row is a third of the screen width tall, e.g. 360 px on a screen 1080 px wide.
        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = findViewById(R.id.gridView);
        grid.setEmptyView(findViewById(R.id.emptyText));
        grid.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is; only new cells get the size, crop mode and
                // padding.
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(getContext());
                    image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setPadding(4, 4, 4, 4);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of the width and height, a sixteenth of the pixels, so a
                // 2000×2000 picture becomes 500×500.
                options.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            SharedData.imagePath = files.get(position).getAbsolutePath();
            startActivity(new Intent(this, PB_ImageSaveActivity.class));
        });
    }
}
