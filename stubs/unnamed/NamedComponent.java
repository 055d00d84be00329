// Stand-in for the ad SDK's named web view component.
package unnamed;

public interface NamedComponent {
}
