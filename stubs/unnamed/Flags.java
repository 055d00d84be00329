// Stand-in for the ad SDK's feature flags: settable values with defaults.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Flags {
    public static final Key<Integer> destroyDelayMs = new Key<>(0);
    public static final Key<Boolean> useWebViewSize = new Key<>(false);
    public static final Key<Boolean> skipRemoval = new Key<>(false);

    private final Map<Key<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : key.defaultValue;
    }

    public <T> void set(Key<T> key, T value) {
        values.put(key, value);
    }

    public static final class Key<T> {
        final T defaultValue;

        Key(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
