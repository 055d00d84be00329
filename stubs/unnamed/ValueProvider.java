// Stand-in for the ad SDK's value provider.
package unnamed;

public interface ValueProvider {
    Object provide();
}
