// Stand-in for the ad SDK's client configuration.
package unnamed;

public final class ClientConfig {
}
