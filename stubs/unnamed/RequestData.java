// Stand-in for the ad SDK's ad request data.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RequestData {
    public final Map<String, String> extras = new HashMap<>();
}
