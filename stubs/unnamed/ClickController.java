// Stand-in for the ad SDK's click controller.
package unnamed;

public interface ClickController {
}
