// Stand-in for the ad SDK's click action description.
package unnamed;

public final class AdAction {
}
