// Stand-in for the ad SDK's version information.
package unnamed;

public final class SdkInfo {
}
