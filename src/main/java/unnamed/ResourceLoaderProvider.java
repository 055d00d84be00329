/*
 * Returns a fresh ResourceLoader from every get(); module is not stored.
 */
package unnamed;

public final class ResourceLoaderProvider implements InstanceProvider {
    public ResourceLoaderProvider(ProviderModule module) {}

    @Override
    public final Object get() {
        return new ResourceLoader();
    }
}
