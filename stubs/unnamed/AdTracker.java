// Stand-in for the ad SDK's ad tracker.
package unnamed;

public interface AdTracker {
}
