// Stand-in for the ad SDK's video player view: holds its listener.
package unnamed;

public final class VideoPlayerView {
    public PlaybackListener listener;

    public static PlaybackListener getListener(VideoPlayerView view) {
        return view.listener;
    }
}
