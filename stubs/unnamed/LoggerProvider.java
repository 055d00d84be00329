// Stand-in for the ad SDK's provider of the log payload.
package unnamed;

public interface LoggerProvider extends ValueProvider {
}
