// Stand-in for the ad SDK's log payload message.
package unnamed;

public final class LogPayload {
    private final byte[] bytes;

    public LogPayload(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
