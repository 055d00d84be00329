// Stand-in for the ad SDK's component builder contract.
package unnamed;

import android.content.Context;

public interface ComponentFactory {
    ComponentFactory setContext(Context context);

    ComponentFactory setConfig(ClientConfig config);

    ComponentFactory setProcessName(String processName);

    Component build();
}
