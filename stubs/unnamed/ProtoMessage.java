// Stand-in for the protobuf-lite generated message base class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B> {
    private static final Map<Class<?>, ProtoMessage<?, ?>> defaults = new HashMap<>();

    protected static ProtoIntList emptyIntList() {
        return new ProtoIntList(false);
    }

    protected static ProtoIntList mutableCopy(ProtoIntList list) {
        ProtoIntList copy = new ProtoIntList(true);
        copy.values.addAll(list.values);
        return copy;
    }

    /**
     * Only packs the arguments into an array; protobuf-lite instead builds a RawMessageInfo that
     * decodes the info string.
     */
    protected static Object buildMessageInfo(ProtoMessageView defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    protected static <T extends ProtoMessage<?, ?>> void registerDefault(Class<T> type, T defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    // Called with what - 1 == 4 (new builder), as the generated code numbers its methods.
    protected final Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    public abstract Object dynamicMethod(int what, Object arg2, Object arg3);
}
