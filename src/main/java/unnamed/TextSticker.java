/*
 * Draws a text sticker. The optional background drawable fills the sticker's box, and a
 * StaticLayout places the text inside the drawable's padding plus an 8 dp margin. The setters for
 * text, alignment and typeface only store values. refresh() must run after them, because it alone
 * builds staticLayout and picks the text size; drawContent draws no text until it has run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Text laid out inside a background bubble; refresh() fits the text size to the bubble. */
public class TextSticker extends Sticker {
    private final float density;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Rect textRect = new Rect();
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout staticLayout;

    public TextSticker(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
    }

    // The bubble's own size when it has one, else a 240 x 120 dp box.
    @Override
    public int getWidth() {
        // getIntrinsicWidth returns -1 for drawables with no size of their own, so such a drawable
        // falls back to the dp box just like a missing one.
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        return w > 0 ? w : (int) (240 * density);
    }

    @Override
    public int getHeight() {
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        return h > 0 ? h : (int) (120 * density);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    /** Re-lays the text inside the bubble's padding, shrinking it from 48 dp until it fits. */
    public TextSticker refresh() {
        Rect padding = new Rect();
        if (drawable != null) {
            drawable.getPadding(padding);
        }
        int margin = (int) (8 * density);
        textRect.set(padding.left + margin, padding.top + margin,
                getWidth() - padding.right - margin, getHeight() - padding.bottom - margin);
        // Kept at least 1 because StaticLayout needs a positive width, even when padding and
        // margins use up the whole box.
        int width = Math.max(1, textRect.width());
        // Each try is 10% smaller. At density 1 the sizes run 48, 43.2, 38.88 and so on; the 21st
        // try, at about 5.84, is below 6 and ends the loop. That last layout is kept even when it
        // does not fit.
        for (float size = 48 * density; ; size *= 0.9f) {
            paint.setTextSize(size);
            staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(alignment).build();
            if (size < 6 * density || fits(width)) {
                return this;
            }
        }
    }

    private boolean fits(int width) {
        // The whole laid-out block must fit the box height. Line width is already bounded by the
        // layout width passed to the builder.
        if (staticLayout.getHeight() > textRect.height()) {
            return false;
        }
        // A word wider than the box would be broken mid-word: shrink instead.
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        if (staticLayout != null) {
            canvas.save();
            // Centres the block vertically. For example, a 100 px tall box holding a 60 px layout
            // starts the text 20 px below textRect.top.
            canvas.translate(textRect.left, textRect.top + (textRect.height() - staticLayout.getHeight()) / 2f);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }
}
