// Stand-in for the ad SDK's renderer configuration.
package unnamed;

public final class RendererConfig {
}
