// Stand-in for the ad SDK's match condition.
package unnamed;

public interface MatchCondition<T> {
}
