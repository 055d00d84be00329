// Stand-in for the ad service's interstitial: an ad network with no ad to give, so every load
// reports a failure and no ad is ever handed out.
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequestData request, FullScreenAdLoadCallback callback) {
        callback.onAdFailedToLoad(new AdLoadError(3, "No ad to show for " + adUnitId));
    }

    public abstract void show(Activity activity);

    public abstract void setContentCallback(AdContentCallback callback);
}
