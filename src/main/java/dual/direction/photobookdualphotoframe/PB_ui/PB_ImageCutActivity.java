/*
 * Lets the user choose a rectangle of a picture and hands the cut-out back through SharedData. The
 * activity decodes the file at a reduced size and gives it to CropView; Done then cuts the bitmap
 * at the crop rectangle. CropView keeps the rectangle in bitmap pixels and converts it to view
 * pixels for drawing and hit tests with one fit scale and a centring offset, so the cut needs no
 * conversion.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dual.direction.photobookdualphotoframe.R;

import unnamed.SharedData;

/**
 * The crop screen: shows the picture at SharedData.imagePath under a crop rectangle; Done puts
 * the cropped region into SharedData.croppedBitmap and returns RESULT_OK, Back cancels.
 */
public class PB_ImageCutActivity extends AppCompatActivity {
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pb_activity_image_cut);
        cropView = findViewById(R.id.cropView);
        // Large camera pictures are decoded at a power-of-two fraction of their size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(SharedData.imagePath, options);
        // Integer division: a 6000×4000 picture gives 2 and decodes at 3000×2000, and any longer
        // side under 4096 gives 1. For an unreadable file the sizes are -1, which also gives 1,
        // and the real decode then returns null.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 2048);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(SharedData.imagePath, options);
        if (bitmap == null) {
            finish();
            return;
        }
        cropView.setBitmap(bitmap);
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect r = new Rect();
                // Each edge is rounded to a whole pixel for createBitmap; no scaling is needed
                // since crop is already in bitmap pixels.
                cropView.crop.round(r);
                SharedData.croppedBitmap = Bitmap.createBitmap(cropView.bitmap, r.left, r.top, r.width(), r.height());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The picture fitted into the view with the crop rectangle (in bitmap pixels) over it: a drag
     * inside moves the rectangle, a drag from near a corner moves that corner.
     */
    public static class CropView extends View {
        public Bitmap bitmap;
        /**
         * Kept inside the bitmap by the touch code.
         */
        public RectF crop = new RectF();
        public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // -1 nothing, 0..3 a corner (bit 0: right edge, bit 1: bottom edge), 4 the whole rectangle
        public int mode = -1;
        /**
         * Previous touch point in view pixels; each move applies only the change since then.
         */
        public float lastX, lastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidate();
        }

        public float scale() {
            // Fit factor: a 1080×1500 view and a 2000×1000 bitmap give min(0.54, 1.5) = 0.54.
            return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        }

        /** The bitmap's rectangle r in view coordinates. */
        public RectF toView(RectF r) {
            float s = scale();
            // Centring offsets; in that example dx = 0 and dy = (1500 − 540) / 2 = 480.
            float dx = (getWidth() - bitmap.getWidth() * s) / 2;
            float dy = (getHeight() - bitmap.getHeight() * s) / 2;
            return new RectF(dx + r.left * s, dy + r.top * s, dx + r.right * s, dy + r.bottom * s);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) {
                return;
            }
            RectF shown = toView(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            RectF c = toView(crop);
            canvas.drawBitmap(bitmap, null, shown, null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            // Translucent bands darken everything outside the crop: full-width bands above and
            // below it, then side bands between its top and bottom, so the bands never overlap.
            canvas.drawRect(shown.left, shown.top, shown.right, c.top, paint);
            canvas.drawRect(shown.left, c.bottom, shown.right, shown.bottom, paint);
            canvas.drawRect(shown.left, c.top, c.left, c.bottom, paint);
            canvas.drawRect(c.right, c.top, shown.right, c.bottom, paint);
            paint.setColor(Color.WHITE);
            float handle = 6 * getResources().getDisplayMetrics().density;
            for (int i = 0; i < 4; i++) {
                // Bit 0 of i picks left or right and bit 1 picks top or bottom, matching the
                // corner numbering of mode.
                canvas.drawCircle((i & 1) == 0 ? c.left : c.right, (i & 2) == 0 ? c.top : c.bottom, handle, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(handle / 3);
            canvas.drawRect(c, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            float s = scale();
            float x = event.getX();
            float y = event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                RectF c = toView(crop);
                float reach = 24 * getResources().getDisplayMetrics().density;
                // Corners are tested after the inside test and override it. A corner's reach
                // extends outside the rectangle, and when several corners are in reach, as on a
                // small crop, the highest-numbered one wins.
                mode = c.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - ((i & 1) == 0 ? c.left : c.right), y - ((i & 2) == 0 ? c.top : c.bottom)) < reach) {
                        mode = i;
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mode >= 0) {
                // View movement divided by the scale gives bitmap pixels.
                float dx = (x - lastX) / s;
                float dy = (y - lastY) / s;
                float w = bitmap.getWidth();
                float h = bitmap.getHeight();
                // The smallest crop side is 48 view pixels expressed in bitmap pixels (96 at scale
                // 0.5), capped at the bitmap's shorter side so a small bitmap can still meet it.
                float min = Math.min(Math.min(w, h), 48 / s);
                if (mode == 4) {
                    // Movement is clamped so the rectangle keeps its size and stays inside the
                    // bitmap: dx stays between −left and w − right.
                    crop.offset(Math.max(-crop.left, Math.min(dx, w - crop.right)), Math.max(-crop.top, Math.min(dy, h - crop.bottom)));
                } else {
                    if ((mode & 1) == 0) {
                        // Each moved edge stays within the bitmap and at least min away from the
                        // opposite edge.
                        crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - min));
                    } else {
                        crop.right = Math.min(w, Math.max(crop.right + dx, crop.left + min));
                    }
                    if ((mode & 2) == 0) {
                        crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - min));
                    } else {
                        crop.bottom = Math.min(h, Math.max(crop.bottom + dy, crop.top + min));
                    }
                }
                invalidate();
            }
            // Updated on every event, including the down, so the first move is measured from the
            // touch-down point.
            lastX = x;
            lastY = y;
            // Returning false on a down outside the rectangle and its corners gives up the rest of
            // that gesture.
            return mode >= 0;
        }
    }
}
