// Stand-in for the ad SDK's resource loader.
package unnamed;

public final class ResourceLoader {
}
