/*
 * Exercises the maker's sticker and text tools. Photos are added by placing a fresh bitmap in
 * SharedData.croppedBitmap and calling onActivityResult with request code 4; with fewer than two
 * photos, the sticker tool is refused with a toast. Text stickers are tapped at their mapped
 * centre to reopen the editor, and the delete handle is hit at the top-left corner given by
 * getMappedBoundPoints.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ColorList;
import unnamed.PhotoFrameView;
import unnamed.SharedData;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class MakerStickerTextTest {
    private PB_ImageMakerActivity maker;

    @Before
    public void setUp() {
        maker = Robolectric.buildActivity(PB_ImageMakerActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The statics are cleared so photos and the crop bitmap do not carry into the next test.
        PhotoFrameView.selectedImages.clear();
        SharedData.croppedBitmap = null;
    }

    private void addPhotos(int count) {
        for (int i = 0; i < count; i++) {
            // A new bitmap is made each round, so every call adds its own photo.
            SharedData.croppedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            maker.onActivityResult(4, Activity.RESULT_OK, null);
        }
    }

    // Binds a fresh holder for the position and taps it, as a tap on the shown row would.
    private static void tapItem(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The adapters set click listeners in onBindViewHolder, so creating and binding a holder
        // by hand is enough to fire a tap without the list being laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    private void touch(float x, float y) {
        long t = SystemClock.uptimeMillis();
        maker.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at one point, 50 ms apart, make a tap rather than a drag.
        maker.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void addText(String text, boolean styled) {
        maker.textLayout.performClick();
        maker.textInput.setText(text);
        if (styled) {
            // Font 1 and colour 4 are chosen before Done, so the sticker is built with them.
            tapItem(maker.fontRecyclerView, 1);
            tapItem(maker.colorRecyclerView, 4);
        }
        maker.doneButton.performClick();
        // Runs work posted to the main looper, so the new sticker is in place before the test
        // reads it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stickerFromSecondCategoryIsAdded() {
        addPhotos(2);
        maker.stickerLayout.performClick();
        assertEquals(View.VISIBLE, maker.stickerTabLayout.getVisibility());
        // The second category is chosen first; then its first sticker is added, and the tab hides
        // itself.
        tapItem(maker.stickerMenuRecyclerView, 1);
        tapItem(maker.stickerRecyclerView, 0);
        assertEquals(1, maker.stickerView.getStickers().size());
        assertEquals(View.GONE, maker.stickerTabLayout.getVisibility());
    }

    @Test
    public void textWithFontAndColourAddsTextSticker() {
        addPhotos(2);
        addText("Hi", true);
        assertEquals(1, maker.stickerView.getStickers().size());
        TextSticker sticker = (TextSticker) maker.stickerView.getStickers().get(0);
        assertEquals("Hi", sticker.getText());
        assertSame(maker.typeface, sticker.getTypeface());
        assertTrue(maker.typeface != null);
        // The colour must equal entry 4 of ColorList, the same index tapped in addText.
        assertEquals((int) new ColorList().get(4), sticker.getTextColor());
    }

    @Test
    public void clickedTextStickerIsEditedInPlace() {
        addPhotos(2);
        addText("Hi", true);
        TextSticker sticker = (TextSticker) maker.stickerView.getStickers().get(0);
        PointF centre = sticker.getMappedCenterPoint();
        // Tapping the sticker's centre selects it for editing and reopens the text tab showing its
        // text.
        touch(centre.x, centre.y);
        assertEquals(View.VISIBLE, maker.textTabLayout.getVisibility());
        assertEquals("Hi", maker.textInput.getText().toString());
        maker.textInput.setText("Ho");
        maker.doneButton.performClick();
        // There is still one sticker, because Done replaced the text of the tapped sticker instead
        // of adding another.
        assertEquals(1, maker.stickerView.getStickers().size());
        assertEquals("Ho", ((TextSticker) maker.stickerView.getStickers().get(0)).getText());
    }

    @Test
    public void textAfterAnAbandonedEditIsAddedAsNew() {
        addPhotos(2);
        addText("Hi", false);
        PointF centre = maker.stickerView.getStickers().get(0).getMappedCenterPoint();
        touch(centre.x, centre.y);
        // Back leaves the editor, so the tapped sticker is no longer the edit target and the next
        // Done adds a new sticker.
        maker.onBackPressed();
        addText("Ho", false);
        assertEquals(2, maker.stickerView.getStickers().size());
        assertEquals("Hi", ((TextSticker) maker.stickerView.getStickers().get(0)).getText());
    }

    @Test
    public void emptyTextAddsNothing() {
        addPhotos(2);
        addText("", false);
        assertEquals(0, maker.stickerView.getStickers().size());
    }

    @Test
    public void colourWithoutTextAsksForText() {
        addPhotos(2);
        maker.textLayout.performClick();
        tapItem(maker.colorRecyclerView, 0);
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onePhotoRefusesStickers() {
        addPhotos(1);
        maker.stickerLayout.performClick();
        assertEquals("Choose at least 2 images.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, maker.stickerTabLayout.getVisibility());
    }

    @Test
    public void deleteHandleRemovesSticker() {
        addPhotos(2);
        maker.stickerLayout.performClick();
        tapItem(maker.stickerRecyclerView, 0);
        float[] corners = maker.stickerView.getStickers().get(0).getMappedBoundPoints();
        // Entries 0 and 1 are the top-left corner, where the delete handle is hit.
        touch(corners[0], corners[1]);
        assertEquals(0, maker.stickerView.getStickers().size());
    }
}
