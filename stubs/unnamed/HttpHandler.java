// Stand-in for the ad SDK's HTTP handler.
package unnamed;

public interface HttpHandler {
}
