// Stand-in for the ad service's banner view: an ad network with no ad to give, so it never
// reports a loaded ad and stays an empty view.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public String adUnitId;
    public BannerAdSize adSize;
    public BannerAdListener adListener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestData request) {
        // No ad to give: the listener's onAdLoaded is never called.
    }

    public void pauseAd() {
    }

    public void resumeAd() {
    }

    public void destroyAd() {
        removeAllViews();
    }
}
