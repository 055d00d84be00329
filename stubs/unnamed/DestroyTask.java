// Stand-in for the ad SDK's task that destroys a web view.
package unnamed;

public final class DestroyTask implements Runnable {
    private final AdWebView webView;

    private DestroyTask(AdWebView webView) {
        this.webView = webView;
    }

    public static Runnable create(AdWebView webView) {
        return new DestroyTask(webView);
    }

    @Override
    public void run() {
        webView.destroy();
    }
}
