// Stand-in for the ad SDK's overlay event listener.
package unnamed;

public interface OverlayEventListener {
}
