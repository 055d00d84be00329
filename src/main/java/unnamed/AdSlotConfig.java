/*
 * Holds a message built on the ProtoMessage base; the shown setters fill a name and a list of slot
 * items stored only as their integer numbers. The static setters dereference their argument before
 * any change, so null fails with NullPointerException and leaves the message untouched. One
 * default instance is created and registered by class when the class loads, and it backs
 * newBuilder, getDefaultInstance and the message info that dynamicMethod builds.
 */
package unnamed;

public final class AdSlotConfig extends ProtoMessage<AdSlotConfig, AdSlotConfigBuilder> implements ProtoMessageView {
    private static final ProtoConverter<Integer, AdSlotItem> itemsConverter = new AdSlotItemConverter();
    private int bitField0;
    private ProtoIntList items = emptyIntList();
    private String name = "";
    private String title = "";
    private String description = "";

    public static void setName(AdSlotConfig config, String value) {
        value.getClass();
        // Bit 1 of bitField0 marks the name as explicitly set.
        config.bitField0 |= 1;
        config.name = value;
    }

    public static void addItem(AdSlotConfig config, AdSlotItem item) {
        item.getClass();
        ProtoIntList list = config.items;
        // The starting list is a shared empty list, so it is copied into a modifiable one before
        // the first add.
        if (!list.isModifiable()) {
            config.items = ProtoMessage.mutableCopy(list);
        }
        config.items.addInt(item.getNumber());
    }

    public static AdSlotConfigBuilder newBuilder() {
        return (AdSlotConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int what, Object arg2, Object arg3) {
        // Dispatches on what: 1 returns the byte 1, 2 returns null, 3 builds the message info, 4 a
        // new instance, 5 a new builder, 6 the default instance; any other value returns null.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", AdSlotItem.verifier(), "", "", ""};
                return ProtoMessage.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdSlotConfig();
            case 4:
                return new AdSlotConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final AdSlotConfig DEFAULT_INSTANCE;

    static {
        AdSlotConfig instance = new AdSlotConfig();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(AdSlotConfig.class, DEFAULT_INSTANCE);
    }

    public static AdSlotConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
