// Stand-in for the ad SDK's dependency component.
package unnamed;

public interface Component {
}
