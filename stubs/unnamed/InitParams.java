// Stand-in for the ad SDK's initialization parameters.
package unnamed;

public final class InitParams {
}
