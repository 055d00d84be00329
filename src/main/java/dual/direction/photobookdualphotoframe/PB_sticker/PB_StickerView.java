/*
 * Overlays movable stickers on the layout's child views and turns touches into moving,
 * pinch-zooming, rotating, deleting and flipping the one selected sticker. One list holds the
 * stickers: its order is the drawing order, and reversed it is the hit-test order, so the last
 * sticker added sits on top and is picked first. onInterceptTouchEvent claims a gesture only when
 * it starts on a sticker or a handle. onTouchEvent then tracks a mode from down to up and applies
 * each move to a matrix snapshot taken at the start. onUp turns the finished gesture into listener
 * callbacks.
 */
package dual.direction.photobookdualphotoframe.PB_sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;

/**
 * Sticker layer over its children (the photo area and the frame). The selected ("handling")
 * sticker gets a border, a delete handle at its top-left corner and a flip handle at its
 * top-right corner. Touches that hit no sticker or handle are left to the children.
 */
public class PB_StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * Gesture modes for the current touch sequence. DELETE and FLIP are set when the down lands on
     * a handle, and they act only if the finger lifts on that same handle.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, DELETE = 3, FLIP = 4;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy of the sticker's matrix taken when a drag or pinch starts; each move starts again from
     * it and applies the total change, so per-event errors never add up.
     */
    private final Matrix downMatrix = new Matrix();
    private final float handleRadius;
    private final int touchSlop;
    /**
     * The selected sticker, or null when none is; the border, handles, drag and zoom all act on
     * it.
     */
    private Sticker handlingSticker;
    /**
     * With lastClickTime, remembers the last single tap so that a second tap on the same sticker
     * can be reported as a double tap.
     */
    private Sticker lastClickedSticker;
    private long lastClickTime;
    private boolean locked;
    private boolean constrained;
    private OnStickerOperationListener listener;
    private int mode = NONE;
    private float downX, downY, oldDistance, oldRotation;
    private final PointF midPoint = new PointF();

    public PB_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, e.g. 24 px at density 2; the handles' hit reach is half as much again.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setShadowLayer(2, 0, 0, Color.BLACK);
        handlePaint.setStrokeWidth(borderPaint.getStrokeWidth());
        handlePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Returns the live list, not a copy, so changes made through it show on the next redraw.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Redraws because a locked view draws no border or handles, and it also ignores touches.
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred, its longer side half the view's shorter side, and selects it. */
    public void addSticker(Sticker sticker) {
        // Any earlier placement is discarded; if the view is not laid out yet, the sticker stays
        // at the origin at its own size.
        sticker.matrix.reset();
        if (getWidth() > 0 && getHeight() > 0) {
            // Example: in a 1000×800 view a 200×100 sticker gets scale 800 / 2 / 200 = 2, so its
            // longer side becomes 400.
            float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            // Translating first puts the sticker's centre on the view's centre, (500, 400) in the
            // example, and scaling about that same point keeps it there.
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    /**
     * Puts the sticker in place of the one being edited: itself when it is already in the view,
     * else the selected one. Keeps the old placement, with the same centre.
     */
    public void replace(Sticker sticker) {
        // A sticker already in the list is its own "old", which just selects it again; with
        // nothing selected and the sticker not in the list, nothing changes.
        Sticker old = stickers.contains(sticker) ? sticker : handlingSticker;
        if (old == null) {
            return;
        }
        Matrix matrix = new Matrix(old.matrix);
        // preTranslate works in the sticker's own coordinates, before the old scale and rotation,
        // so a shift of half the size difference makes the centres meet. Example: old 200×100 and
        // new 100×100 give (50, 0).
        matrix.preTranslate((old.getWidth() - sticker.getWidth()) / 2f, (old.getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.set(matrix);
        sticker.flipped = old.flipped;
        // The replacement takes the old sticker's slot, so its stacking order is unchanged.
        stickers.set(stickers.indexOf(old), sticker);
        handlingSticker = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the stickers appear over them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || handlingSticker == null) {
            return;
        }
        float[] p = handlingSticker.getMappedBoundPoints();
        // The outline joins the four mapped corners in the order first, second, fourth, third,
        // then back to the first.
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        float r = handleRadius, s = handleRadius / 2;
        // Delete handle: a filled disc on the first corner with a white cross whose arms reach s,
        // half the radius, each way.
        drawHandle(canvas, p[0], p[1], Color.RED);
        canvas.drawLine(p[0] - s, p[1] - s, p[0] + s, p[1] + s, handlePaint);
        canvas.drawLine(p[0] - s, p[1] + s, p[0] + s, p[1] - s, handlePaint);
        // Flip handle on the second corner: a white horizontal stroke with a short diagonal tick
        // at each end, the two ticks slanting opposite ways.
        drawHandle(canvas, p[2], p[3], Color.rgb(33, 150, 243));
        canvas.drawLine(p[2] - s, p[3], p[2] + s, p[3], handlePaint);
        canvas.drawLine(p[2] - s, p[3], p[2] - s / 2, p[3] - s / 2, handlePaint);
        canvas.drawLine(p[2] + s, p[3], p[2] + s / 2, p[3] + s / 2, handlePaint);
    }

    private void drawHandle(Canvas canvas, float x, float y, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, handlePaint);
        // Resetting to white matters, because the glyph strokes drawn right after each disc use
        // this paint's current colour.
        handlePaint.setColor(Color.WHITE);
    }

    /** DELETE or FLIP when (x, y) is on a handle of the selected sticker, else NONE. */
    private int findHandle(float x, float y) {
        if (handlingSticker == null) {
            return NONE;
        }
        float[] p = handlingSticker.getMappedBoundPoints();
        // Example: a 24 px radius gives a 36 px reach. Delete is tested first, so it wins where
        // both handles are in reach, as on a very small sticker.
        float reach = handleRadius * 1.5f;
        if (Math.hypot(x - p[0], y - p[1]) <= reach) {
            return DELETE;
        }
        return Math.hypot(x - p[2], y - p[3]) <= reach ? FLIP : NONE;
    }

    private Sticker findSticker(float x, float y) {
        // Searched from the end because later stickers are drawn over earlier ones.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    // Takes the gesture from the children only when it starts on a sticker or a handle.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the down is examined; returning true there sends that event and the rest of the
        // gesture to onTouchEvent instead of the children.
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        boolean hit = findHandle(event.getX(), event.getY()) != NONE || findSticker(event.getX(), event.getY()) != null;
        // A down on empty space clears the selection but still leaves the touch to the children.
        if (!hit && handlingSticker != null) {
            handlingSticker = null;
            invalidate();
        }
        return hit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // A handle hit keeps the current selection, and nothing happens until the finger
                // lifts.
                mode = findHandle(x, y);
                if (mode == NONE) {
                    handlingSticker = findSticker(x, y);
                    if (handlingSticker == null) {
                        // Returning false on the down means no further events of this gesture
                        // arrive here.
                        return false;
                    }
                    mode = DRAG;
                    downMatrix.set(handlingSticker.matrix);
                    if (listener != null) {
                        listener.onStickerTouchedDown(handlingSticker);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts only from a drag and only with exactly two fingers down.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    // The matrix is copied again so the pinch starts from wherever the drag has
                    // moved the sticker.
                    downMatrix.set(handlingSticker.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    handlingSticker.matrix.set(downMatrix);
                    // x and y belong to the first pointer; the offset is the total since the down,
                    // applied to the copy.
                    handlingSticker.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        PointF c = handlingSticker.getMappedCenterPoint();
                        // Pulls the mapped centre back inside the view: a centre at x = -30 gets a
                        // +30 shift, so the centre stays in view while the edges may hang over.
                        handlingSticker.matrix.postTranslate(clamp(c.x, getWidth()) - c.x, clamp(c.y, getHeight()) - c.y);
                    }
                    invalidate();
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && oldDistance > 0) {
                    // Example: fingers 100 px apart at the start and 150 px now give scale 1.5;
                    // the rotation is the change in finger angle, and both turn about the fixed
                    // midpoint.
                    float scale = distance(event) / oldDistance;
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    handlingSticker.matrix.postRotate(rotation(event) - oldRotation, midPoint.x, midPoint.y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    // The remaining finger does not go on dragging.
                    mode = NONE;
                    if (listener != null) {
                        listener.onStickerZoomFinished(handlingSticker);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // onUp reads the mode, so it must run before the mode is cleared.
                onUp(x, y, event.getEventTime());
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sends no callback, and the moves already applied stay.
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    private void onUp(float x, float y, long time) {
        Sticker sticker = handlingSticker;
        // Each handle acts only if the lift is still on it, so sliding off a handle cancels its
        // action.
        if (mode == DELETE && findHandle(x, y) == DELETE) {
            stickers.remove(sticker);
            handlingSticker = null;
            invalidate();
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
        } else if (mode == FLIP && findHandle(x, y) == FLIP) {
            sticker.flipped = !sticker.flipped;
            invalidate();
            if (listener != null) {
                listener.onStickerFlipped(sticker);
            }
        } else if (mode == DRAG && listener != null) {
            // Moving more than the touch slop, in pixels, counts as a drag; anything less is a
            // tap.
            if (Math.hypot(x - downX, y - downY) > touchSlop) {
                listener.onStickerDragFinished(sticker);
            } else if (sticker == lastClickedSticker && time - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                lastClickedSticker = null;
                listener.onStickerDoubleTapped(sticker);
            } else {
                lastClickedSticker = sticker;
                lastClickTime = time;
                listener.onStickerClicked(sticker);
            }
        }
    }

    private static float clamp(float value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float rotation(MotionEvent event) {
        // Angle from the second finger to the first, from -180 to 180 degrees; a jump across ±180
        // gives a delta such as -340, which turns the sticker the same as +20.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
