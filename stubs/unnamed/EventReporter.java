// Stand-in for the ad SDK's event reporter.
package unnamed;

public interface EventReporter {
    void report(EventParams params);
}
