// Stand-in for the ad SDK's native ad renderer.
package unnamed;

public interface NativeRenderer {
}
