package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import dual.direction.photobookdualphotoframe.R;

/**
 * Store pages: this app's page (Rate) and its publisher's page (More apps). The store app opens
 * the market: link; without one the web page opens instead.
 */
public final class AppLinks {
    public static void openRateApp(Activity activity) {
        String pkg = activity.getPackageName();
        open(activity, "market://details?id=" + pkg, "https://play.google.com/store/apps/details?id=" + pkg);
    }

    public static void openMoreApps(Activity activity) {
        // The name is URL-encoded because it goes into a query string, so spaces become %20.
        String publisher = Uri.encode(activity.getString(R.string.publisher_name));
        open(activity, "market://search?q=pub:" + publisher, "https://play.google.com/store/apps/developer?id=" + publisher);
    }

    private static void open(Activity activity, String storeUrl, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
