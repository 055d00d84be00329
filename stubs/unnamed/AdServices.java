// Stand-in for the ad SDK's service registry: only the flags.
package unnamed;

public final class AdServices {
    private static final Flags flags = new Flags();

    private AdServices() {}

    public static Flags flags() {
        return flags;
    }
}
