// Stand-in for the ad SDK's runtime state: plain settable settings.
package unnamed;

public final class AdRuntime {
    private static final AdRuntime state = new AdRuntime();
    public static boolean initialized;
    private final Settings settings = new Settings();

    public static void initialize() {
        initialized = true;
    }

    public static AdRuntime getState() {
        return state;
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public boolean contentIdMatchingEnabled;
        public boolean duplicateRemovalDisabled;

        public boolean isContentIdMatchingEnabled() {
            return contentIdMatchingEnabled;
        }

        public boolean isDuplicateRemovalDisabled() {
            return duplicateRemovalDisabled;
        }
    }
}
