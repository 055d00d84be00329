// Stand-in for the ad SDK's performance event.
package unnamed;

public final class PerformanceEvent {
}
