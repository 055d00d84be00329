// Stand-in for the ad SDK's web view contract: only the members this project's code calls.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import org.json.JSONObject;

public interface AdWebView extends AdEventHandler {
    Context getContext();

    ViewParent getParent();

    int getMeasuredWidth();

    int getMeasuredHeight();

    void setBackgroundColor(int color);

    Activity getActivity();

    boolean isNativeAd();

    OverlayController getOverlayController();

    NativeRenderer getNativeRenderer();

    PerformanceEvent getPerformanceEvent();

    void putComponent(String str, NamedComponent component);

    WebView getWebView();

    String getAdType();

    void loadData(String str, String str2, String str3);

    WebViewClient getAdWebViewClient();

    SignalSource getSignalSource();

    void setAdInfo(AdConfig config, AdResponse response);

    AdOverlay getAdOverlay();

    void setOverlayState(int i);

    void runScript(String str);

    void destroy();

    void loadContent(String str, String str2, String str3);

    void onPageShown();

    boolean isInterstitial();

    boolean isFullscreen();

    void onAdHidden();

    void loadUrl(String str);

    void setAdOverlay(AdOverlay adOverlay);

    void onAdShown();

    void onDestroy();

    void setMuted(boolean z);

    void setLeftOffset(int i);

    void onResume();

    void setSecondaryOverlay(AdOverlay adOverlay);

    void setTopOffset(int i);

    void setAdState(int i);

    void setInterstitial(boolean z);

    void sendJsonMessage(String str, JSONObject jSONObject);

    int getAdWidth();

    void removeMessageHandler(String str, MessageHandler<? super AdWebView> handler);

    void onAdLoaded();

    MeasurementSession getMeasurementSession();

    void setWebViewClient(WebViewClient webViewClient);

    LayoutSpec getLayoutSpec();

    void setWebChromeClient(WebChromeClient webChromeClient);

    void onUserInteraction();

    void onViewShown();

    boolean canGoBack();

    int getAdVisibility();

    void setMeasurementSession(MeasurementSession session);

    void evaluateScript(String str, String str2);

    int getAdState();

    void setScrollDisabled(boolean z);

    void setAdContext(Context context);

    int getAdHeight();

    Context getAdContext();

    void onClickUrl(boolean z, int i, String str);

    void setAdVisibility(int i);

    void onClickHtml(boolean z, int i, String str, String str2);

    void setDebugMode(boolean z);

    boolean isClosed();

    void setUseCustomClose(boolean z);

    void addMessageHandler(String str, MessageHandler<? super AdWebView> handler);

    void onAdClosed();

    void setNativeRenderer(NativeRenderer renderer);

    String getRequestId();

    void onViewHidden();

    void setAdTracker(AdTracker tracker);

    AdResponse getAdResponse();

    boolean isRemoved();

    SdkInfo getSdkInfo();

    void setOnClickListener(View.OnClickListener onClickListener);

    BuildInfo getBuildInfo();

    NamedComponent getComponent(String str);

    void dispatchEvent(String str, Map<String, ?> map);

    View getView();

    AdOverlay getSecondaryOverlay();

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    PageListener getPageListener();

    AdTracker getAdTracker();

    void setVisibilityListener(VisibilityListener listener);

    void onPause();

    AdWebViewInterface getAdWebViewInterface();

    void onClickEvent(boolean z, int i);

    void setRequestedOrientation(int i);

    String getBaseUrl();

    AdConfig getAdConfig();

    void setEventReceiver(EventReceiver receiver);

    void showDebugLabel();

    boolean removeFromParent(boolean z, int i);

    void setTransparentBackground();

    PerformanceTicker getPerformanceTicker();

    void handleAction(AdAction action, OfflineStore store, OfflineUploader uploader, EventReporter reporter, String str, String str2, int i);

    void sendJson(String str, JSONObject jSONObject);

    int getRequestedOrientation();

    void goBack();

    boolean isLoaded();

    void setLayoutSpec(LayoutSpec spec);

    void onAdOpened();

    void setPageListener(PageListener listener);

    void reportLoadTime(boolean z, long j);

    void setPaused(boolean z);

    void removeMessageHandlers(String str, MatchCondition<MessageHandler<? super AdWebView>> condition);

    void setClickListener(AdClickListener listener);

    void setOverlayShown(boolean z);

    void loadDataWithBaseURL(String str, String str2, String str3, String str4, String str5);
}
