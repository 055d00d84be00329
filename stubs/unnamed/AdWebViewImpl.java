// Stand-in for the ad SDK's web view implementation: only the members this project's code calls.
package unnamed;

public interface AdWebViewImpl extends AdWebView {
    void executeScript(String script);

    AdWebViewInterface getWebViewInterfaceImpl();
}
