// Stand-in for the ad SDK's event logger: keeps the events sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public final List<LogEvent> sent = new ArrayList<>();

    public LogEvent newEvent(byte[] payload) {
        return new LogEvent(this, payload);
    }
}
