// Stand-in for the ad SDK's open-window handler.
package unnamed;

public interface OpenHandler {
}
