// Stand-in for the ad SDK's page listener.
package unnamed;

public interface PageListener {
}
