// Stand-in for the ad SDK's log event.
package unnamed;

public final class LogEvent {
    private final EventLogger logger;
    public final byte[] payload;
    public int code;

    LogEvent(EventLogger logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void send() {
        logger.sent.add(this);
    }
}
