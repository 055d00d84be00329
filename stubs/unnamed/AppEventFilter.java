// Stand-in for the ad SDK's app event filter.
package unnamed;

public interface AppEventFilter {
}
