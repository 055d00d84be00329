package unnamed;

import android.net.Uri;

public interface AdWebViewInterface extends AdEventHandler {
    void initialize(AdEventHandler webView, AppEventGateway options, OverlayEventListener event, AppEventFilter removeConfirm, LeaveListener promoUrl, boolean resize, OpenHandler window, ClickController service, AssetLoader assetHandler, HttpHandler httpHandler, OfflineStore fetchHandler, InitParams initParams, OfflineUploader screenshot, EventReporter reporter, AdCookieHandler cookie);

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

    void setAutoplay(boolean filter);

    void release();
}
