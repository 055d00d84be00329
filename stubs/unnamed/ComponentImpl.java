// Stand-in for the ad SDK's dependency component.
package unnamed;

import android.content.Context;

public final class ComponentImpl implements Component {
    public final ParentComponent parent;
    public final Context context;
    public final String processName;
    public final ClientConfig config;

    public ComponentImpl(ParentComponent parent, Context context, String processName, ClientConfig config, BuilderMarker marker) {
        this.parent = parent;
        this.context = context;
        this.processName = processName;
        this.config = config;
    }
}
