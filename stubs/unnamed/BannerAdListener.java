// Stand-in for the ad service's banner listener.
package unnamed;

public interface BannerAdListener {
    void onAdLoaded();

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdOpened();
}
