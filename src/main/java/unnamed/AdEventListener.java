package unnamed;

public final class AdEventListener implements AdLoadListener, ResponseListener, RequestListener {
    public final EventParams eventBundle;
    public final EventReporter reporter;
    public final AdapterInfo gateway;

    public AdEventListener(EventParams eventBundle, EventReporter reporter, AdapterInfo gateway) {
        this.eventBundle = eventBundle;
        this.reporter = reporter;
        this.gateway = gateway;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        this.eventBundle.put("action", "");
        EventParams params = this.eventBundle;
        int code = error.code;
        String str = error.message;
        params.put("", String.valueOf(code));
        params.put("", str);
        this.reporter.report(this.eventBundle);
    }

    @Override
    public final void onResponse(ResponseData data) {
        this.eventBundle.addResponse(data, this.gateway);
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
