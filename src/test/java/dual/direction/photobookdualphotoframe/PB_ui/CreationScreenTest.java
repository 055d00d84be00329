/*
 * Puts two .png files and one .txt file in the "Dual Photo Frame" folder on external storage, then
 * opens the creation screen. It checks that the grid lists only the pictures, and that tapping one
 * opens the save screen with SharedData.imagePath set to that file.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import dual.direction.photobookdualphotoframe.R;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class CreationScreenTest {
    @After
    public void tearDown() {
        // imagePath is static, so it is cleared to keep its value from leaking into later tests.
        SharedData.imagePath = null;
    }

    @Test
    public void listsSavedPicturesAndTapOpensShareScreen() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Dual Photo Frame");
        folder.mkdirs();
        for (String name : new String[]{"20240101_100000.png", "20240102_100000.png", "notes.txt"}) {
            // Empty files are enough here, because the screen is checked only on which names it
            // lists.
            new FileOutputStream(new File(folder, name)).close();
        }
        PB_CreationActivity activity = Robolectric.buildActivity(PB_CreationActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 holds the file whose name sorts first, so the grid must list the later name
        // first.
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PB_ImageSaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(folder, "20240101_100000.png").getAbsolutePath(), SharedData.imagePath);
    }
}
