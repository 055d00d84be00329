// Stand-in for the dependency-injection builder checks.
package unnamed;

public final class Checks {
    private Checks() {}

    public static void requireSet(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
