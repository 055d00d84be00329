// Stand-in for the ad SDK's app event gateway.
package unnamed;

public interface AppEventGateway {
}
