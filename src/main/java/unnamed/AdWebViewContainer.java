/*
 * Wraps an AdWebView in a FrameLayout so the ad can carry extra views, such as a debug label,
 * above the web content. Nearly every call is forwarded unchanged to the wrapped view, while the
 * container keeps its own OverlayController and a removal flag. The overlay takes the overlay
 * state and is paused and destroyed before the web view. destroy, removeFromParent, the size
 * getters and the load methods add their own rules, and getView returns the container while
 * getWebView returns the inner view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AdWebViewContainer extends FrameLayout implements AdWebView {
    /**
     * The wrapped view must also be a View, since it is added as a child, and a WebView for
     * getWebView; runScript, sendJsonMessage and getAdWebViewInterface further need it to be an
     * AdWebViewImpl.
     */
    public final AdWebView webView;
    /**
     * Owned by the container, not the web view, and built with this container passed as its second
     * and third arguments.
     */
    public final OverlayController overlay;
    /**
     * Set by the first removeFromParent call and never cleared; isRemoved reports it.
     */
    public final AtomicBoolean removed = new AtomicBoolean();

    public AdWebViewContainer(AdWebView webView) {
        // The container takes the web view's view context, so both share one context.
        super(webView.getContext());
        this.webView = webView;
        // The overlay gets the ad context from getAdContext, not the view context passed to super.
        this.overlay = new OverlayController(this.webView.getAdContext(), this, this);
        // The web view becomes the first child, so views added later, such as the debug label,
        // draw above it.
        addView((View) webView);
    }

    @Override
    public final Activity getActivity() {
        return this.webView.getActivity();
    }

    @Override
    public final boolean isNativeAd() {
        return this.webView.isNativeAd();
    }

    @Override
    public final OverlayController getOverlayController() {
        return this.overlay;
    }

    @Override
    public final NativeRenderer getNativeRenderer() {
        return this.webView.getNativeRenderer();
    }

    @Override
    public final PerformanceEvent getPerformanceEvent() {
        return this.webView.getPerformanceEvent();
    }

    @Override
    public final void putComponent(String str, NamedComponent component) {
        this.webView.putComponent(str, component);
    }

    @Override
    public final WebView getWebView() {
        // Casts the wrapped object, so a wrapped AdWebView that is not a WebView throws
        // ClassCastException here.
        return (WebView) this.webView;
    }

    @Override
    public final String getAdType() {
        return this.webView.getAdType();
    }

    @Override
    public final void loadData(String data, String mimeType, String encoding) {
        // The mimeType and encoding arguments are not passed on; the wrapped view always receives
        // text/html and UTF-8.
        this.webView.loadData(data, "text/html", "UTF-8");
    }

    @Override
    public final WebViewClient getAdWebViewClient() {
        return this.webView.getAdWebViewClient();
    }

    @Override
    public final SignalSource getSignalSource() {
        return this.webView.getSignalSource();
    }

    @Override
    public final void setAdInfo(AdConfig config, AdResponse response) {
        this.webView.setAdInfo(config, response);
    }

    @Override
    public final AdOverlay getAdOverlay() {
        return this.webView.getAdOverlay();
    }

    @Override
    public final void setOverlayState(int i) {
        // Overlay state goes to the container's own OverlayController, not to the wrapped view.
        this.overlay.setState(i);
    }

    /**
     * Needs the wrapped view to be an AdWebViewImpl; the script runs through its executeScript.
     */
    @Override
    public final void runScript(String str) {
        ((AdWebViewImpl) this.webView).executeScript(str);
    }

    @Override
    public final void destroy() {
        // With no measurement session the web view is destroyed at once on the calling thread.
        MeasurementSession session = getMeasurementSession();
        if (session == null) {
            this.webView.destroy();
            return;
        }
        // Finish the measurement session first and destroy the web view after a delay.
        Handler handler = AdUtil.mainHandler;
        // The finisher is queued on the main thread without delay, so it runs ahead of the destroy
        // task; the destroy delay in milliseconds comes from the destroyDelayMs flag, read at each
        // call.
        handler.post(new SessionFinisher(session));
        handler.postDelayed(DestroyTask.create(this.webView), AdServices.flags().get(Flags.destroyDelayMs).intValue());
    }

    @Override
    public final void loadContent(String str, String str2, String str3) {
        // The third argument is always replaced with null before forwarding.
        this.webView.loadContent(str, str2, null);
    }

    @Override
    public final void onPageShown() {
        this.webView.onPageShown();
    }

    @Override
    public final boolean isInterstitial() {
        return this.webView.isInterstitial();
    }

    @Override
    public final boolean isFullscreen() {
        return this.webView.isFullscreen();
    }

    @Override
    public final void onAdHidden() {
        this.webView.onAdHidden();
    }

    @Override
    public final void loadUrl(String str) {
        this.webView.loadUrl(str);
    }

    @Override
    public final void setAdOverlay(AdOverlay adOverlay) {
        this.webView.setAdOverlay(adOverlay);
    }

    @Override
    public final void onAdShown() {
        this.webView.onAdShown();
    }

    @Override
    public final void onDestroy() {
        // The overlay is torn down before the web view's own onDestroy.
        this.overlay.onDestroy();
        this.webView.onDestroy();
    }

    @Override
    public final void setMuted(boolean z) {
        this.webView.setMuted(z);
    }

    @Override
    public final void setLeftOffset(int i) {
        this.webView.setLeftOffset(i);
    }

    @Override
    public final void onResume() {
        this.webView.onResume();
    }

    @Override
    public final void setSecondaryOverlay(AdOverlay adOverlay) {
        this.webView.setSecondaryOverlay(adOverlay);
    }

    @Override
    public final void setTopOffset(int i) {
        this.webView.setTopOffset(i);
    }

    @Override
    public final void setAdState(int i) {
        this.webView.setAdState(i);
    }

    @Override
    public final void setInterstitial(boolean z) {
        this.webView.setInterstitial(z);
    }

    /**
     * Serializes the message with JSONObject.toString() and sends it through
     * AdWebViewImpl.evaluateScript, so the wrapped view must be that class; sendJson instead
     * forwards the JSONObject itself.
     */
    @Override
    public final void sendJsonMessage(String target, JSONObject message) {
        ((AdWebViewImpl) this.webView).evaluateScript(target, message.toString());
    }

    @Override
    public final int getAdWidth() {
        // With the useWebViewSize flag on, the wrapped view's measured width is used, otherwise
        // the container's; both are measured values and read 0 before the first measure pass.
        return AdServices.flags().get(Flags.useWebViewSize).booleanValue() ? this.webView.getMeasuredWidth() : getMeasuredWidth();
    }

    @Override
    public final void removeMessageHandler(String str, MessageHandler<? super AdWebView> handler) {
        this.webView.removeMessageHandler(str, handler);
    }

    @Override
    public final void onAdLoaded() {
        this.webView.onAdLoaded();
    }

    @Override
    public final MeasurementSession getMeasurementSession() {
        return this.webView.getMeasurementSession();
    }

    @Override
    public final void setWebViewClient(WebViewClient webViewClient) {
        this.webView.setWebViewClient(webViewClient);
    }

    @Override
    public final LayoutSpec getLayoutSpec() {
        return this.webView.getLayoutSpec();
    }

    @Override
    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        this.webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public final void onUserInteraction() {
        this.webView.onUserInteraction();
    }

    @Override
    public final void onViewShown() {
        this.webView.onViewShown();
    }

    @Override
    public final boolean canGoBack() {
        return this.webView.canGoBack();
    }

    @Override
    public final int getAdVisibility() {
        return this.webView.getAdVisibility();
    }

    @Override
    public final void setMeasurementSession(MeasurementSession session) {
        this.webView.setMeasurementSession(session);
    }

    @Override
    public final void evaluateScript(String target, String script) {
        this.webView.evaluateScript(target, script);
    }

    @Override
    public final int getAdState() {
        return this.webView.getAdState();
    }

    @Override
    public final void onAdEvent() {
        if (this.webView != null) {
            this.webView.onAdEvent();
        }
    }

    @Override
    public final void setScrollDisabled(boolean z) {
        this.webView.setScrollDisabled(z);
    }

    @Override
    public final void setAdContext(Context context) {
        this.webView.setAdContext(context);
    }

    @Override
    public final int getAdHeight() {
        // Same flag-driven choice as getAdWidth, applied to measured height.
        return AdServices.flags().get(Flags.useWebViewSize).booleanValue() ? this.webView.getMeasuredHeight() : getMeasuredHeight();
    }

    @Override
    public final Context getAdContext() {
        return this.webView.getAdContext();
    }

    @Override
    public final void onClickUrl(boolean z, int i, String str) {
        this.webView.onClickUrl(z, i, str);
    }

    @Override
    public final void setAdVisibility(int i) {
        this.webView.setAdVisibility(i);
    }

    @Override
    public final void onClickHtml(boolean z, int i, String str, String str2) {
        this.webView.onClickHtml(z, i, str, str2);
    }

    @Override
    public final void setDebugMode(boolean z) {
        this.webView.setDebugMode(z);
    }

    @Override
    public final boolean isClosed() {
        return this.webView.isClosed();
    }

    @Override
    public final void setUseCustomClose(boolean z) {
        this.webView.setUseCustomClose(z);
    }

    @Override
    public final void addMessageHandler(String str, MessageHandler<? super AdWebView> handler) {
        this.webView.addMessageHandler(str, handler);
    }

    @Override
    public final void onAdClosed() {
        this.webView.onAdClosed();
    }

    @Override
    public final void setNativeRenderer(NativeRenderer renderer) {
        this.webView.setNativeRenderer(renderer);
    }

    @Override
    public final String getRequestId() {
        return this.webView.getRequestId();
    }

    @Override
    public final void onViewHidden() {
        this.webView.onViewHidden();
    }

    @Override
    public final void setAdTracker(AdTracker tracker) {
        this.webView.setAdTracker(tracker);
    }

    @Override
    public final AdResponse getAdResponse() {
        return this.webView.getAdResponse();
    }

    @Override
    public final boolean isRemoved() {
        // Reads only the container's flag, which turns true on the first removeFromParent call
        // even when the skipRemoval flag stops the detach.
        return this.removed.get();
    }

    @Override
    public final SdkInfo getSdkInfo() {
        return this.webView.getSdkInfo();
    }

    @Override
    public final void setOnClickListener(OnClickListener onClickListener) {
        this.webView.setOnClickListener(onClickListener);
    }

    @Override
    public final BuildInfo getBuildInfo() {
        return this.webView.getBuildInfo();
    }

    @Override
    public final NamedComponent getComponent(String str) {
        return this.webView.getComponent(str);
    }

    @Override
    public final void dispatchEvent(String str, Map<String, ?> map) {
        this.webView.dispatchEvent(str, map);
    }

    @Override
    public final View getView() {
        // Returns the container rather than the inner web view, so layout code sees the whole
        // frame with any extra children.
        return this;
    }

    @Override
    public final AdOverlay getSecondaryOverlay() {
        return this.webView.getSecondaryOverlay();
    }

    @Override
    public final void setOnTouchListener(OnTouchListener onTouchListener) {
        this.webView.setOnTouchListener(onTouchListener);
    }

    @Override
    public final PageListener getPageListener() {
        return this.webView.getPageListener();
    }

    @Override
    public final AdTracker getAdTracker() {
        return this.webView.getAdTracker();
    }

    @Override
    public final void setVisibilityListener(VisibilityListener listener) {
        this.webView.setVisibilityListener(listener);
    }

    @Override
    public final void onPause() {
        // Pauses the overlay before the web view, in the same order as onDestroy.
        this.overlay.onPause();
        this.webView.onPause();
    }

    @Override
    public final AdWebViewInterface getAdWebViewInterface() {
        // Needs the wrapped view to be an AdWebViewImpl; the interface comes from its
        // getWebViewInterfaceImpl.
        return ((AdWebViewImpl) this.webView).getWebViewInterfaceImpl();
    }

    @Override
    public final void onClickEvent(boolean z, int i) {
        this.webView.onClickEvent(z, i);
    }

    @Override
    public final void setRequestedOrientation(int i) {
        this.webView.setRequestedOrientation(i);
    }

    @Override
    public final String getBaseUrl() {
        return this.webView.getBaseUrl();
    }

    @Override
    public final AdConfig getAdConfig() {
        return this.webView.getAdConfig();
    }

    @Override
    public final void setEventReceiver(EventReceiver receiver) {
        this.webView.setEventReceiver(receiver);
    }

    @Override
    public final void showDebugLabel() {
        // Builds a white 15sp label on a dark grey rounded rectangle; setPadding and
        // setCornerRadius take pixels, so the 5 and 8 are not scaled for screen density.
        TextView textView = new TextView(getContext());
        AdRuntime.initialize();
        textView.setText(AdUtil.getDebugLabel());
        textView.setTextSize(15.0f);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(5, 0, 5, 0);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.DKGRAY);
        gradientDrawable.setCornerRadius(8.0f);
        textView.setBackground(gradientDrawable);
        // The label wraps its text at top centre, and bringChildToFront moves it to the end of the
        // child order so it draws last.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        bringChildToFront(textView);
    }

    @Override
    public final boolean removeFromParent(boolean z, int i) {
        // Only the first caller gets past compareAndSet; every later call returns true at once
        // without touching any view, so the removal runs at most once, even across threads.
        if (!this.removed.compareAndSet(false, true)) {
            return true;
        }
        // The removed flag is already set here, so with skipRemoval on this call returns false,
        // the next one returns true, and this method never detaches anything.
        if (AdServices.flags().get(Flags.skipRemoval).booleanValue()) {
            return false;
        }
        // The web view's parent is normally this container, so this detaches the child from the
        // container; the container stays in its own parent.
        if (this.webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.webView.getParent()).removeView((View) this.webView);
        }
        // The wrapped view's own removeFromParent then runs with the same arguments.
        this.webView.removeFromParent(z, i);
        return true;
    }

    @Override
    public final void setTransparentBackground() {
        // Both layers are cleared, since an opaque container behind a transparent web view would
        // still show.
        setBackgroundColor(Color.TRANSPARENT);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final PerformanceTicker getPerformanceTicker() {
        return this.webView.getPerformanceTicker();
    }

    @Override
    public final void handleAction(AdAction action, OfflineStore store, OfflineUploader uploader, EventReporter reporter, String str, String str2, int i) {
        this.webView.handleAction(action, store, uploader, reporter, str, str2, i);
    }

    @Override
    public final void sendJson(String str, JSONObject jSONObject) {
        this.webView.sendJson(str, jSONObject);
    }

    @Override
    public final int getRequestedOrientation() {
        return this.webView.getRequestedOrientation();
    }

    @Override
    public final void goBack() {
        this.webView.goBack();
    }

    @Override
    public final boolean isLoaded() {
        return this.webView.isLoaded();
    }

    @Override
    public final void setLayoutSpec(LayoutSpec spec) {
        this.webView.setLayoutSpec(spec);
    }

    @Override
    public final void onAdOpened() {
        this.webView.onAdOpened();
    }

    @Override
    public final void setPageListener(PageListener listener) {
        this.webView.setPageListener(listener);
    }

    @Override
    public final void reportLoadTime(boolean z, long j) {
        this.webView.reportLoadTime(z, j);
    }

    @Override
    public final void setPaused(boolean z) {
        this.webView.setPaused(z);
    }

    @Override
    public final void removeMessageHandlers(String str, MatchCondition<MessageHandler<? super AdWebView>> condition) {
        this.webView.removeMessageHandlers(str, condition);
    }

    @Override
    public final void setClickListener(AdClickListener listener) {
        this.webView.setClickListener(listener);
    }

    @Override
    public final void setOverlayShown(boolean z) {
        this.webView.setOverlayShown(z);
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // As in loadData, mimeType and encoding are forced to text/html and UTF-8, and historyUrl
        // becomes null; only baseUrl and data pass through.
        this.webView.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
    }
}
