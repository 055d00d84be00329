// Stand-in for the measurement SDK's argument checks.
package unnamed;

public final class Preconditions {
    private Preconditions() {}

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
