package unnamed;

public final class ResourceIds {
    public static final int layoutId;

    static {
        layoutId = 2131623977;
    }
}
