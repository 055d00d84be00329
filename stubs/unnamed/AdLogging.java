// Stand-in for the ad SDK's logging constants.
package unnamed;

public final class AdLogging {
    public static int version;

    private AdLogging() {}
}
