package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PhotoFrameView extends View {
    public static ArrayList<Drawable> selectedImages = new ArrayList<>();
    public static boolean isSaving = false;

    public PhotoFrameView(Context context, AttributeSet attrs, RelativeLayout border1, RelativeLayout border2, RelativeLayout border3, int frameType) {
        super(context, attrs);
    }

    public void addImage(Context context, Drawable drawable) {
    }

    public void removeImage() {
    }
}
