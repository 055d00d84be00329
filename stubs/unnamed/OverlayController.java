// Stand-in for the ad SDK's overlay controller.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class OverlayController {
    public final Context context;
    public final ViewGroup container;
    public final AdWebView webView;
    public int state;
    public boolean paused;
    public boolean destroyed;

    public OverlayController(Context context, ViewGroup container, AdWebView webView) {
        this.context = context;
        this.container = container;
        this.webView = webView;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
    }
}
