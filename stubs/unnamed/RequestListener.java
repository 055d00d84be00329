// Stand-in for the ad SDK's ad request listener.
package unnamed;

public interface RequestListener {
    void onRequest(RequestData data);
}
