// Stand-in for the ad SDK's mediation adapter information.
package unnamed;

public final class AdapterInfo {
    public String name;
}
