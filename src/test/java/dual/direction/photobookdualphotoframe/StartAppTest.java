/*
 * Smoke check of the launcher activity under Robolectric. The launcher is resolved through the
 * package manager rather than named, so the manifest's launcher entry is part of what gets
 * checked, and the activity is started with that same launch intent. Its visible text and
 * clickable views are printed by a recursive walk, the three main buttons must be shown, and the
 * whole decor view is drawn into a bitmap that is saved as a PNG.
 */
package dual.direction.photobookdualphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import dual.direction.photobookdualphotoframe.PB_ui.PB_StartActivity;

/**
 * The README's start command: launches the manifest's launcher activity, prints the labels it
 * shows and writes a picture of its screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void launcherStartsAndShowsItsButtons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(PB_StartActivity.class, launcher);

        // setup() runs through resume and lays out the window, so the decor view has a size;
        // createBitmap below throws if the width or height is zero.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getTitle());
        printLabels(root);
        for (int id : new int[]{R.id.layStart, R.id.layShare, R.id.layRate}) {
            assertTrue(activity.findViewById(id).isShown());
        }

        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // A relative path resolves against the working directory, so target/ must already exist
        // there; FileOutputStream does not create directories.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start-screen.png");
    }

    /**
     * Depth-first walk: shown text views print their text, other shown views with a click listener
     * and an id print their resource entry name. Every group is descended, but isShown also checks
     * ancestors, so children of hidden views print nothing.
     */
    private static void printLabels(View view) {
        if (view.isShown() && view instanceof TextView) {
            System.out.println("  label: " + ((TextView) view).getText());
        } else if (view.isShown() && view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            System.out.println("  button: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLabels(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
