// Stand-in for the ad SDK's measurement session.
package unnamed;

public final class MeasurementSession {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
