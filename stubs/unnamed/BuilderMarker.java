// Stand-in for the marker argument of the ad SDK's builders' constructors.
package unnamed;

public final class BuilderMarker {
}
