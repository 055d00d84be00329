// Stand-in for the ad SDK's performance ticker.
package unnamed;

public final class PerformanceTicker {
}
