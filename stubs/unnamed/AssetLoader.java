// Stand-in for the ad SDK's asset loader.
package unnamed;

public interface AssetLoader {
}
