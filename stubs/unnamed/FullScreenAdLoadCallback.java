// Stand-in for the ad service's interstitial load callback.
package unnamed;

public abstract class FullScreenAdLoadCallback {
    public abstract void onAdFailedToLoad(AdLoadError loadAdError);

    public abstract void onAdLoaded(FullScreenAd ad);
}
