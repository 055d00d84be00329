// Stand-in for the ad SDK's request configuration.
package unnamed;

public final class AdRequestConfig {
    public boolean contentUrlOptedOut;

    public void setContentUrlOptedOut(boolean optedOut) {
        contentUrlOptedOut = optedOut;
    }
}
