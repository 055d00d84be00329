// Stand-in for the ad SDK's group array.
package unnamed;

public final class GroupArray {
}
