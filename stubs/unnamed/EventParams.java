// Stand-in for the ad SDK's event parameter bag.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventParams {
    public final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void putAll(Map<String, String> map) {
        values.putAll(map);
    }

    public void addResponse(ResponseData data, AdapterInfo adapter) {
        values.putAll(data.extras);
        if (adapter != null) {
            values.put("adapter", adapter.name);
        }
    }
}
