/*
 * Holds one compile-time integer constant exposed as a static field.
 */
package unnamed;

public final class ResourceIds {
    public static final int layoutId = 2131623977;
}
