// Stand-in for the ad SDK's web view message callback.
package unnamed;

import java.util.Map;

public interface MessageCallback {
    void onMessage(Map<String, String> map);
}
