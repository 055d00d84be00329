/*
 * Robolectric tests for the save-and-share flow. saveTwoPhotos builds the maker screen, feeds it
 * two red cropped bitmaps through onActivityResult and taps save with async work run inline; the
 * tests then check the external-storage folder, the latest toast and the next started activity.
 * openShareScreen writes a small PNG to the cache directory and points SharedData.imagePath at it
 * before starting the share screen, which the click helper then drives button by button.
 * PhotoFrameView and SharedData hold static state that carries over between tests in one JVM, so
 * reset clears it after each test.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import dual.direction.photobookdualphotoframe.R;
import unnamed.PhotoFrameView;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * Button ids in the same order as the app names in missingAppsSayNotInstalled and the package
     * names in installedAppsGetSendWithTheirPackage; the loops pair them by index.
     */
    private static final int[] APP_BUTTONS = {R.id.instagram_btn, R.id.fb_btn, R.id.whatsapp_btn};
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        PhotoFrameView.selectedImages.clear();
        PhotoFrameView.isSaving = false;
        SharedData.imagePath = null;
        SharedData.croppedBitmap = null;
    }

    /**
     * Declared after app, and field initializers run in textual order, so app is already set when
     * this path is built. JUnit makes a new instance per test, so the path is resolved again for
     * each test.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));

    /**
     * Each pass puts a fresh 10x10 red bitmap in SharedData.croppedBitmap and hands it to the
     * maker as request code 4 with RESULT_OK and no data, as if two crops had come back.
     */
    private PB_ImageMakerActivity saveTwoPhotos() {
        PB_ImageMakerActivity maker = Robolectric.buildActivity(PB_ImageMakerActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            SharedData.croppedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            SharedData.croppedBitmap.eraseColor(Color.RED);
            maker.onActivityResult(4, Activity.RESULT_OK, null);
        }
        // Must come before the click: AsyncTask work then runs synchronously on the calling
        // thread, so the save finishes inside performClick. Idling the main looper afterwards
        // delivers anything it posted, such as the toast and the next activity.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        maker.findViewById(R.id.laySaveImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return maker;
    }

    @Test
    public void saveWritesTimestampedPngAndOpensShareScreen() {
        PB_ImageMakerActivity maker = saveTwoPhotos();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Only the shape of the name is checked, eight digits, underscore, six digits, .png, so
        // the test does not depend on the clock.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // the top photo shows through the frame's top window
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 4));
        // The saved absolute path is published in SharedData.imagePath, the same field the share
        // screen shows in shareScreenShowsPictureAndPath.
        assertEquals(saved[0].getAbsolutePath(), SharedData.imagePath);
        Intent next = shadowOf(maker).getNextStartedActivity();
        assertEquals(PB_ImageSaveActivity.class.getName(), next.getComponent().getClassName());
    }

    // A plain file where the save folder should be: nothing is written, so no share screen.
    @Test
    public void failedSaveSaysSoAndOpensNoShareScreen() throws Exception {
        // createNewFile returns true only if nothing existed at that path, so this also proves the
        // folder was absent when the test began.
        assertTrue(folder.createNewFile());
        PB_ImageMakerActivity maker = saveTwoPhotos();
        assertEquals("Could not save the image.", ShadowToast.getTextOfLatestToast());
        // Still null because reset cleared it after the previous test and the failed save never
        // set it.
        assertNull(SharedData.imagePath);
        assertNull(shadowOf(maker).getNextStartedActivity());
    }

    private Activity openShareScreen() throws Exception {
        // Any decodable PNG will do: the share screen is only checked for showing a drawable and
        // the path.
        File png = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SharedData.imagePath = png.getAbsolutePath();
        // setup() runs create, start and resume, so the screen has already read
        // SharedData.imagePath when this returns; the path must be set before this line.
        return Robolectric.buildActivity(PB_ImageSaveActivity.class).setup().get();
    }

    /**
     * Returns the activity the click started, or null if none. getNextStartedActivity also removes
     * it from the queue, so each call sees only what the latest click started.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareScreenShowsPictureAndPath() throws Exception {
        Activity share = openShareScreen();
        assertEquals(SharedData.imagePath, ((TextView) share.findViewById(R.id.txtPath)).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.shareImg)).getDrawable());
    }

    @Test
    public void shareOpensChooserWithPictureAndText() throws Exception {
        Intent chooser = click(openShareScreen(), R.id.sharebtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT; the picture travels as
        // EXTRA_STREAM and the caption as EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Created by :- Dual Photo Frame"));
    }

    @Test
    public void missingAppsSayNotInstalled() throws Exception {
        // With checkActivities on, starting an intent that nothing resolves fails instead of being
        // recorded. None of the three packages is installed, so each button must end in its
        // not-installed toast.
        shadowOf(app).checkActivities(true);
        Activity share = openShareScreen();
        String[] names = {"Instagram", "Facebook", "WhatsApp"};
        for (int i = 0; i < APP_BUTTONS.length; i++) {
            click(share, APP_BUTTONS[i]);
            assertEquals(names[i] + " is not installed in device.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void installedAppsGetSendWithTheirPackage() throws Exception {
        // Installing these three package names makes each app present, so each click must return a
        // SEND intent pinned to the matching package.
        String[] packages = {"com.instagram.android", "com.facebook.katana", "com.whatsapp"};
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Activity share = openShareScreen();
        for (int i = 0; i < APP_BUTTONS.length; i++) {
            Intent send = click(share, APP_BUTTONS[i]);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
        }
    }

    @Test
    public void homeReturnsToStartAndFinishes() throws Exception {
        Activity share = openShareScreen();
        Intent home = click(share, R.id.imgHome);
        assertEquals(PB_StartActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP is tested with a bit mask, so other flags on the intent do not affect the
        // result.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());
    }
}
