/*
 * Copies the content_url_opted_out message value into the request config; parseBoolean gives true
 * only for "true" in any letter case, so a missing key means false.
 */
package unnamed;

import java.util.Map;

public final class ContentUrlConsentListener implements MessageCallback {
    public final AdRequestConfig config;

    public ContentUrlConsentListener(AdRequestConfig config) {
        this.config = config;
    }

    @Override
    public final void onMessage(Map<String, String> map) {
        this.config.setContentUrlOptedOut(Boolean.parseBoolean(map.get("content_url_opted_out")));
    }
}
