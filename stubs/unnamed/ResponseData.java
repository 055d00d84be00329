// Stand-in for the ad SDK's ad response data.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ResponseData {
    public final Map<String, String> extras = new HashMap<>();
}
