/*
 * Tests the frame-picker screen. Tapping the third frame in the list must start the maker screen,
 * and a maker built from that same intent must show drawable pb_frame_3; the up arrow must finish
 * the picker. reset restores the static selected frame and clears the selected images so that
 * later tests start clean.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import dual.direction.photobookdualphotoframe.R;
import unnamed.PhotoFrameView;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreenTest {
    @After
    public void reset() {
        SharedData.selectedFrame = 0;
        PhotoFrameView.selectedImages.clear();
    }

    @Test
    public void tappingTheThirdFrameOpensTheMakerWithIt() {
        PB_ImageThemeActivity themes = Robolectric.buildActivity(PB_ImageThemeActivity.class).setup().get();
        // Child index 2 is the third laid-out row, which the assertion below pairs with
        // pb_frame_3; this needs setup() to have laid out at least three rows.
        themes.recyclerView.getChildAt(2).performClick();

        Intent next = shadowOf(themes).getNextStartedActivity();
        assertEquals(PB_ImageMakerActivity.class.getName(), next.getComponent().getClassName());
        // Building the maker from the recorded intent carries whatever the picker put into it.
        PB_ImageMakerActivity maker = Robolectric.buildActivity(PB_ImageMakerActivity.class, next).setup().get();
        assertEquals(R.drawable.pb_frame_3, shadowOf(maker.photoImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void upArrowFinishes() {
        PB_ImageThemeActivity themes = Robolectric.buildActivity(PB_ImageThemeActivity.class).setup().get();
        themes.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(themes.isFinishing());
    }
}
