// Stand-in for the ad SDK's signal collector.
package unnamed;

import android.content.Context;

public interface SignalCollector {
    Object collect(Context context);
}
