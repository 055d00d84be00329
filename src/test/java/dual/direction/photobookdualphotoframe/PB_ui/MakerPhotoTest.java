/*
 * Drives the maker's photo features through Robolectric, with native graphics so bitmap pixels can
 * be read back. A gallery pick goes to the crop screen, the cropped bitmap comes back into
 * PhotoFrameView.selectedImages, and the remove button takes it out. Drags on the crop view's
 * corner and inside it resize and move the crop. The camera needs its permission before the
 * capture intent starts, and the frame strip swaps the frame image.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import dual.direction.photobookdualphotoframe.R;
import unnamed.PhotoFrameView;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerPhotoTest {
    PB_ImageMakerActivity maker;

    @Before
    public void setUp() {
        // as on a device: the temp photo goes to external storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        maker = Robolectric.buildActivity(PB_ImageMakerActivity.class).setup().get();
    }

    @After
    public void reset() {
        // These statics outlive each activity, so they are reset to keep one test's frame, path,
        // crop or photos from reaching the next.
        SharedData.selectedFrame = 0;
        SharedData.imagePath = null;
        SharedData.croppedBitmap = null;
        PhotoFrameView.selectedImages.clear();
    }

    // A 200x100 picture, red on the left half, blue on the right.
    static File picture() throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        int[] blue = new int[100 * 100];
        Arrays.fill(blue, Color.BLUE);
        b.eraseColor(Color.RED);
        // Copies the 100x100 blue block into columns 100 to 199 of rows 0 to 99, with a stride of
        // 100, leaving the left half red.
        b.setPixels(blue, 0, 100, 100, 0, 100, 100);
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    Intent pick(int item) {
        // Item 0 of the chooser dialog leads to the camera and item 1 to the gallery, as the tests
        // below use them. The returned intent is null when nothing was started.
        maker.findViewById(R.id.layPickImage).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(maker).getNextStartedActivity();
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // One down, one move and one up at the same time stamp give the view a single-finger drag
        // from (x0, y0) to (x1, y1).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void galleryPickIsCroppedShownAndRemoved() throws Exception {
        Intent gallery = pick(1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(maker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Intent crop = shadowOf(maker).getNextStartedActivity();
        assertEquals(PB_ImageCutActivity.class.getName(), crop.getComponent().getClassName());

        PB_ImageCutActivity cut = Robolectric.buildActivity(PB_ImageCutActivity.class, crop).setup().get();
        cut.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        // With no drag, the crop covers the whole 200-pixel-wide picture.
        assertEquals(200, SharedData.croppedBitmap.getWidth());

        shadowOf(maker).receiveResult(crop, Activity.RESULT_OK, null);
        // The drawable must wrap the very bitmap the crop screen left in SharedData, not a copy.
        assertSame(SharedData.croppedBitmap, ((BitmapDrawable) PhotoFrameView.selectedImages.get(0)).getBitmap());
        maker.findViewById(R.id.layRemove).performClick();
        assertTrue(PhotoFrameView.selectedImages.isEmpty());
    }

    @Test
    public void cropCornerResizesAndInsideDragMoves() throws Exception {
        // Here the crop screen is started without an intent and reads the picture from
        // SharedData.imagePath.
        SharedData.imagePath = picture().getPath();
        PB_ImageCutActivity cut = Robolectric.buildActivity(PB_ImageCutActivity.class).setup().get();
        PB_ImageCutActivity.CropView view = cut.cropView;
        RectF c = view.toView(view.crop);
        float half = c.width() / 2;
        // Dragging the bottom-right corner left by half the crop width narrows the crop from 200
        // to 100 picture pixels, while its height stays 100.
        drag(view, c.right, c.bottom, c.right - half, c.bottom);
        // The drag starts a quarter of the old width in, which is the middle of the narrowed crop,
        // and moves right by half the old width. That shifts the crop onto the blue right half, so
        // pixel (0, 50) is blue.
        drag(view, c.left + half / 2, c.centerY(), c.left + half * 3 / 2, c.centerY());
        cut.findViewById(R.id.btnDone).performClick();

        assertEquals(100, SharedData.croppedBitmap.getWidth());
        assertEquals(100, SharedData.croppedBitmap.getHeight());
        assertEquals(Color.BLUE, SharedData.croppedBitmap.getPixel(0, 50));
    }

    // One test for both: FileProvider keeps the first test's storage root for good.
    @Test
    public void cameraOpensWhenGrantedAndWritesThroughTheFileProvider() {
        pick(0);
        // Robolectric grants no permissions by default, so the first pick asks for the camera with
        // request code 102 instead of starting it.
        assertEquals(102, shadowOf(maker).getLastRequestedPermission().requestCode);
        String[] camera = {Manifest.permission.CAMERA};
        maker.onRequestPermissionsResult(102, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(maker).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        maker.onRequestPermissionsResult(102, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(maker).getNextStartedActivity().getAction());

        // With the permission now held, the camera item starts the capture intent at once. Its
        // "output" extra must be a content URI from the app's FileProvider.
        Intent capture = pick(0);
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        Uri out = capture.getParcelableExtra("output");
        assertEquals("content", out.getScheme());
        assertEquals("dual.direction.photobookdualphotoframe.my.package.name.provider", out.getAuthority());
    }

    @Test
    public void frameStripChangesTheFrameAndCloses() {
        maker.findViewById(R.id.layTheme).performClick();
        View root = maker.getWindow().getDecorView();
        // Measuring and laying out the decor view at its current size makes the RecyclerView
        // create its cells, which getChildAt depends on.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());

        maker.frameRecyclerView.getChildAt(2).performClick();
        assertEquals(R.drawable.pb_frame_2, shadowOf(maker.photoImageView.getDrawable()).getCreatedFromResId());
        // Tapping the first cell hides the strip rather than choosing a frame.
        maker.frameRecyclerView.getChildAt(0).performClick();
        assertEquals(View.GONE, maker.frameTabLayout.getVisibility());
    }
}
