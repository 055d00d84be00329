/*
 * Extends AdEventHandler with the operations of an ad web view's bridge: a single initialize call
 * that receives all its collaborators, placement and sizing, overlay and control visibility, and
 * video playback with its listener, autoplay and release.
 */
package unnamed;

import android.net.Uri;

public interface AdWebViewInterface extends AdEventHandler {
    void initialize(AdEventHandler webView, AppEventGateway gateway, OverlayEventListener overlayListener, AppEventFilter eventFilter, LeaveListener leaveListener, boolean resize, OpenHandler openHandler, ClickController clickController, AssetLoader assetLoader, HttpHandler httpHandler, OfflineStore offlineStore, InitParams initParams, OfflineUploader offlineUploader, EventReporter reporter, AdCookieHandler cookieHandler);

    void setPosition(int x, int y);

    void setSize(int width, int height, boolean animated);

    void setOverlayVisible(boolean visible);

    void showControls();

    void hideControls();

    ClickController getController();

    void setInterstitialListener(InterstitialListener interstitialListener);

    void play();

    boolean isPlaying();

    void resumePlayback();

    void setVideoUri(Uri uri);

    void setPlaybackListener(PlaybackListener callback);

    void setAutoplay(boolean autoplay);

    void release();
}
