// Stand-in for the ad SDK's offline store.
package unnamed;

public interface OfflineStore {
}
