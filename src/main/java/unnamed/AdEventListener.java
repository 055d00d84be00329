/*
 * Collects one ad load's request, response and outcome into a shared EventParams and reports it
 * through an EventReporter. onRequest merges the request extras, and onResponse adds the response
 * together with this listener's adapter info. onLoaded or onAdFailedToLoad then sets an action
 * entry and reports the bundle, so each report carries whatever earlier callbacks added. The
 * failure path also records the error code, as a decimal string, and the error message.
 */
package unnamed;

public final class AdEventListener implements AdLoadListener, ResponseListener, RequestListener {
    public final EventParams eventBundle;
    public final EventReporter reporter;
    public final AdapterInfo adapterInfo;

    public AdEventListener(EventParams eventBundle, EventReporter reporter, AdapterInfo adapterInfo) {
        this.eventBundle = eventBundle;
        this.reporter = reporter;
        this.adapterInfo = adapterInfo;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        this.eventBundle.put("action", "");
        this.eventBundle.put("", String.valueOf(error.code));
        this.eventBundle.put("", error.message);
        this.reporter.report(this.eventBundle);
    }

    @Override
    public final void onResponse(ResponseData data) {
        this.eventBundle.addResponse(data, this.adapterInfo);
    }

    @Override
    public final void onLoaded() {
        this.eventBundle.put("action", "loaded");
        this.reporter.report(this.eventBundle);
    }

    @Override
    public final void onRequest(RequestData data) {
        this.eventBundle.putAll(data.extras);
    }
}
