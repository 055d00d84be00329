// Stand-in for the ad SDK's ad click listener.
package unnamed;

public interface AdClickListener {
}
