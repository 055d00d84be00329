// Stand-in for the ad SDK's task that finishes a measurement session.
package unnamed;

public final class SessionFinisher implements Runnable {
    private final MeasurementSession session;

    public SessionFinisher(MeasurementSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.finish();
    }
}
