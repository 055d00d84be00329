// Stand-in for the ad SDK's ad slot item enum.
package unnamed;

public final class AdSlotItem {
    private final int number;

    public AdSlotItem(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static ProtoConverter<Integer, AdSlotItem> verifier() {
        return new AdSlotItemConverter();
    }
}
