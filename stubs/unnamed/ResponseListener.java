// Stand-in for the ad SDK's ad response listener.
package unnamed;

public interface ResponseListener {
    void onResponse(ResponseData data);
}
