package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Shows the chosen photos, one in each photo area that a border layout marks (border1, then
 * border2); a photo is dragged and pinch-scaled inside its own area. frameType 1 is the only
 * layout, two areas one above the other.
 */
public class PhotoFrameView extends View {
    /**
     * Static, so every PhotoFrameView shares one list, and it outlives the view; the constructor
     * and the tests clear it.
     */
    public static ArrayList<Drawable> selectedImages = new ArrayList<>();
    /**
     * Static as well; while true, empty areas draw no hint text.
     */
    public static boolean isSaving = false;
    public RelativeLayout[] borders;
    // Each photo's placement in view coordinates; null until its area has a size.
    public ArrayList<Matrix> matrices = new ArrayList<>();
    public Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int active = -1;
    public int lastCount;
    public float lastX, lastY, lastSpan;

    public PhotoFrameView(Context context, AttributeSet attrs, RelativeLayout border1, RelativeLayout border2, RelativeLayout border3, int frameType) {
        super(context, attrs);
        // Only border1 and border2 become photo areas; their count caps how many photos addImage
        // accepts.
        borders = new RelativeLayout[]{border1, border2};
        // A new view starts with no photos, even though the list is shared.
        selectedImages.clear();
        hintPaint.setColor(Color.GRAY);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addImage(Context context, Drawable drawable) {
        // At most one photo per area; extra calls are ignored. A null matrix slot is added with
        // each photo so both lists keep the same size.
        if (selectedImages.size() < borders.length) {
            selectedImages.add(drawable);
            matrices.add(null);
            invalidate();
        }
    }

    /**
     * Drops the most recently added photo and its matrix; does nothing when there are none.
     */
    public void removeImage() {
        if (!selectedImages.isEmpty()) {
            selectedImages.remove(selectedImages.size() - 1);
            matrices.remove(matrices.size() - 1);
            invalidate();
        }
    }

    /** The photo area of border i in this view's coordinates. */
    public Rect area(int i) {
        int[] b = new int[2];
        int[] me = new int[2];
        borders[i].getLocationInWindow(b);
        getLocationInWindow(me);
        // Both positions are window-relative, so the difference is the border's offset inside this
        // view: a border at (40, 300) with the view at (0, 200) gives top-left (40, 100).
        int left = b[0] - me[0];
        int top = b[1] - me[1];
        return new Rect(left, top, left + borders[i].getWidth(), top + borders[i].getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < borders.length; i++) {
            Rect area = area(i);
            if (i >= selectedImages.size()) {
                if (!isSaving) {
                    canvas.drawText("Add a photo", area.exactCenterX(), area.exactCenterY(), hintPaint);
                }
                continue;
            }
            Drawable d = selectedImages.get(i);
            // Drawables with no intrinsic size report -1; clamping to 1 keeps the scale below
            // finite and positive.
            int w = Math.max(1, d.getIntrinsicWidth());
            int h = Math.max(1, d.getIntrinsicHeight());
            // The matrix is made on the first draw where the area has a size, which is not the
            // case before layout.
            if (matrices.get(i) == null && !area.isEmpty()) {
                // Starts centred, scaled so that the photo covers its area.
                float scale = Math.max(area.width() / (float) w, area.height() / (float) h);
                Matrix m = new Matrix();
                m.setScale(scale, scale);
                m.postTranslate(area.exactCenterX() - w * scale / 2, area.exactCenterY() - h * scale / 2);
                matrices.set(i, m);
            }
            if (matrices.get(i) != null) {
                canvas.save();
                // Clipping keeps a moved or enlarged photo inside its own area.
                canvas.clipRect(area);
                canvas.concat(matrices.get(i));
                d.setBounds(0, 0, w, h);
                d.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < n; i++) {
            // x, y is the centroid of all pointers, so two-finger moves pan by their midpoint.
            x += event.getX(i) / n;
            y += event.getY(i) / n;
        }
        // The distance between the first two pointers; 0 with a single finger.
        float span = n > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        // The photo is chosen only on touch-down; where areas overlap, the last one containing the
        // point wins.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            active = -1;
            for (int i = 0; i < selectedImages.size(); i++) {
                if (matrices.get(i) != null && area(i).contains((int) x, (int) y)) {
                    active = i;
                }
            }
        }
        // Also rejects an index left stale by removeImage. Returning false on touch-down means the
        // rest of that gesture is not delivered here.
        if (active < 0 || active >= matrices.size()) {
            return false;
        }
        // A move with as many fingers as the last event drags the centre between them and, with
        // two, scales by the change of their distance.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && n == lastCount) {
            Matrix m = matrices.get(active);
            m.postTranslate(x - lastX, y - lastY);
            if (n > 1 && lastSpan > 0) {
                m.postScale(span / lastSpan, span / lastSpan, x, y);
            }
            invalidate();
        }
        // Saved on every event, so a change in finger count resets the reference instead of making
        // the photo jump.
        lastCount = n;
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
