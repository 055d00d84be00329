// Stand-in for the ad SDK's cookie handler.
package unnamed;

public interface AdCookieHandler {
}
