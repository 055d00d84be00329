/*
 * Collects a context, a process name and a client config through chained setters, then builds a
 * ComponentImpl under the given parent. Each setter dereferences its argument first, so a null
 * fails at once with NullPointerException.
 */
package unnamed;

import android.content.Context;

public final class ComponentBuilder implements ComponentFactory {
    public final ParentComponent parent;
    public Context context;
    public String processName;
    public ClientConfig config;

    public ComponentBuilder(ParentComponent parent, BuilderMarker marker) {
        this.parent = parent;
    }

    @Override
    public final ComponentFactory setContext(Context context) {
        context.getClass();
        this.context = context;
        return this;
    }

    @Override
    public final ComponentFactory setConfig(ClientConfig config) {
        config.getClass();
        this.config = config;
        return this;
    }

    @Override
    public final ComponentFactory setProcessName(String processName) {
        processName.getClass();
        this.processName = processName;
        return this;
    }

    @Override
    public final Component build() {
        // build checks that all three were set, in the order context, process name, config, before
        // constructing the component.
        Checks.requireSet(this.context, Context.class);
        Checks.requireSet(this.processName, String.class);
        Checks.requireSet(this.config, ClientConfig.class);
        return new ComponentImpl(this.parent, this.context, this.processName, this.config, null);
    }
}
