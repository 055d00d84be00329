// Stand-in for the ad SDK's video playback listener.
package unnamed;

public interface PlaybackListener {
    void onViewportChanged(int left, int top, int right, float scale);
}
