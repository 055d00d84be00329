package unnamed;

import android.graphics.Bitmap;

/**
 * State handed from one screen to the next.
 */
public final class SharedData {
    // Index into AssetData.getFrames() of the frame chosen on the themes screen.
    public static int selectedFrame = 0;
    // The picture to crop (the temp photo), then the saved or chosen picture to share.
    public static String imagePath;
    // The crop screen's result, read by the maker.
    public static Bitmap croppedBitmap;
    /**
     * Static like the other fields: a value stays until something overwrites it.
     */
    public static int currentPosition = 0;
}
