// Stand-in for the ad SDK's layout specification.
package unnamed;

public final class LayoutSpec {
}
