/*
 * Groups a header, a selection array, a lock object and a values array, and compares two pairs at
 * one index.
 */
package unnamed;

public final class IndexedPair {
    public final SelectionArray keyHolder;
    public final RendererConfig values[];
    public final GroupArray header;
    public final Object lock;

    public IndexedPair(GroupArray header, SelectionArray keyHolder, Object lock, RendererConfig values[]) {
        this.header = header;
        this.keyHolder = keyHolder;
        this.lock = lock;
        this.values = values;
    }

    /**
     * Compares only the key and the value at index, never header or lock; a null pair gives false,
     * and index must be valid in both pairs.
     */
    public final boolean isEqualAt(IndexedPair pair, int index) {
        if (pair == null) return false;
        return ObjectUtils.areEqual(this.keyHolder.get(index), pair.keyHolder.get(index)) &&
               ObjectUtils.areEqual(this.values[index], pair.values[index]);
    }
}
