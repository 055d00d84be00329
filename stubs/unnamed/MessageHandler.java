// Stand-in for the ad SDK's web view message handler.
package unnamed;

public interface MessageHandler<T> {
}
