// Stand-in for the protobuf-lite int list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoIntList {
    final List<Integer> values = new ArrayList<>();
    private final boolean modifiable;

    ProtoIntList(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void addInt(int value) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        values.add(value);
    }
}
