// Stand-in for the ad service's banner view (see BaseBannerAdView).
package unnamed;

import android.content.Context;

public class BannerAdView extends BaseBannerAdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
