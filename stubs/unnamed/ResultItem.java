// Stand-in for the ad SDK's result item.
package unnamed;

public final class ResultItem {
}
