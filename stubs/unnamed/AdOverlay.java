// Stand-in for the ad SDK's ad overlay.
package unnamed;

public interface AdOverlay {
}
