package unnamed;

import java.util.ArrayList;

/** The text colour palette, opaque ARGB values; none is 0, which means "none chosen". */
public class ColorList extends ArrayList<Integer> {
    /**
     * The order here is the swatch order. Every entry has alpha 0xFF, so none is 0.
     */
    public ColorList() {
        int[] palette = {0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFF795548, 0xFFF44336, 0xFFE91E63,
                0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
                0xFF8BC34A, 0xFFFFEB3B, 0xFFFF9800, 0xFFFF5722};
        for (int color : palette) {
            add(color);
        }
    }
}
