// Stand-in for the ad SDK's leave-application listener.
package unnamed;

public interface LeaveListener {
}
