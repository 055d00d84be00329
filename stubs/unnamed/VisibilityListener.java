// Stand-in for the ad SDK's visibility listener.
package unnamed;

public interface VisibilityListener {
}
