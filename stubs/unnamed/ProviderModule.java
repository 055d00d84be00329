// Stand-in for the ad SDK's provider module.
package unnamed;

public final class ProviderModule {
}
