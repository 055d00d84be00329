// Stand-in for the ad SDK's utilities.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AdUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static String debugLabel;

    private AdUtil() {}

    public static String getDebugLabel() {
        return debugLabel;
    }
}
