// Stand-in for the ad SDK's event receiver.
package unnamed;

public interface EventReceiver {
}
