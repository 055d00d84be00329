// Stand-in for the builder of the ad SDK's ad slot configuration.
package unnamed;

public final class AdSlotConfigBuilder {
    public AdSlotConfigBuilder(BuilderMarker marker) {}
}
