/*
 * Holds the fixed catalogues the app offers: frame drawables, sticker folder names and font file
 * names, each wrapped in a small holder class with one final field. It also decodes the pictures
 * of a sticker folder from assets on request. The lists are built once, and the getters return
 * those same lists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dual.direction.photobookdualphotoframe.R;

/**
 * The frames (drawables), sticker folders and fonts (assets) the app offers.
 */
public final class AssetData {
    public static final class Frame {
        private final int imageRes;

        public Frame(int imageRes) {
            this.imageRes = imageRes;
        }

        public int getImageRes() {
            return imageRes;
        }
    }

    public static final class StickerCategory {
        private final String folderName;

        public StickerCategory(String folderName) {
            this.folderName = folderName;
        }

        public String getFolderName() {
            return folderName;
        }
    }

    public static final class Font {
        private final String fileName;

        public Font(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /**
     * Arrays.asList gives fixed-size lists, so entries cannot be added or removed through the
     * getters.
     */
    private static final List<Frame> frames = Arrays.asList(new Frame(R.drawable.pb_frame_1), new Frame(R.drawable.pb_frame_2), new Frame(R.drawable.pb_frame_3), new Frame(R.drawable.pb_frame_4));
    private static final List<StickerCategory> stickerCategories = Arrays.asList(new StickerCategory("sticker_shapes"), new StickerCategory("sticker_stars"));
    private static final List<Font> fonts = Arrays.asList(new Font("DejaVuSans.ttf"), new Font("DejaVuSansMono.ttf"), new Font("DejaVuSerif-Bold.ttf"));

    public static List<Frame> getFrames() {
        return frames;
    }

    public static List<StickerCategory> getStickerCategories() {
        return stickerCategories;
    }

    public static List<Font> getFonts() {
        return fonts;
    }

    /**
     * Decodes the pictures of one assets folder, in name order; an unreadable folder gives none.
     */
    public static ArrayList<Bitmap> loadStickers(Context context, String folder) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            // Plain string order, so "10.png" sorts before "2.png".
            Arrays.sort(names);
            for (String name : names) {
                // Try-with-resources closes each stream after its decode, even when the decode
                // throws.
                try (InputStream in = context.getAssets().open(folder + "/" + name)) {
                    bitmaps.add(BitmapFactory.decodeStream(in));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmaps;
    }
}
