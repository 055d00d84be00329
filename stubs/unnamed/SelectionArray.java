// Stand-in for the ad SDK's selection array.
package unnamed;

public final class SelectionArray {
    private final Object[] values;

    public SelectionArray(Object... values) {
        this.values = values;
    }

    public Object get(int index) {
        return values[index];
    }
}
