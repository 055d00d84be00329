// Stand-in for the ad SDK's logger.
package unnamed;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
