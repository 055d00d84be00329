// Stand-in for the ad SDK's parent dependency component.
package unnamed;

public interface ParentComponent {
}
