// Stand-in for the ad SDK's build information.
package unnamed;

public final class BuildInfo {
}
