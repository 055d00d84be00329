/*
 * Provider whose get() returns null on every call.
 */
package unnamed;

public final class NullFactory implements InstanceProvider {
    @Override
    public final Object get() {
        return null;
    }
}
