/*
 * Defers collection: each call() asks the source for its current collector and collects from the
 * stored context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextualLoader implements Callable {
    public final SignalSource source;
    public final Context context;

    public ContextualLoader(SignalSource source, Context context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object call() {
        return this.source.getCollector().collect(this.context);
    }
}
