// Stand-in for the measurement SDK's event owner.
package unnamed;

import java.util.Locale;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
