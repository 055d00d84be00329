// Stand-in for the ad service's full-screen content callback.
package unnamed;

public abstract class AdContentCallback {
    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdShowError adError);

    public abstract void onAdShown();
}
