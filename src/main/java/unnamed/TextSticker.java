package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public class TextSticker extends Sticker {
    public TextSticker(Context context) {
    }

    public void setDrawable(Drawable drawable) {
    }

    public void setText(String text) {
    }

    public String getText() {
        return null;
    }

    public void setTextAlign(Layout.Alignment alignment) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public Typeface getTypeface() {
        return null;
    }

    public void setTextColor(int color) {
    }

    public int getTextColor() {
        return 0;
    }

    public void refresh() {
    }
}
