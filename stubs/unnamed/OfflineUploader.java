// Stand-in for the ad SDK's offline uploader.
package unnamed;

public interface OfflineUploader {
}
