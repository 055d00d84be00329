// Stand-in for the ad SDK's interstitial listener.
package unnamed;

public interface InterstitialListener {
}
