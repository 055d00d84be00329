package unnamed;

import android.app.Activity;

public final class AppLinks {
    public static void openRateApp(Activity activity) {
    }

    public static void openMoreApps(Activity activity) {
    }
}
