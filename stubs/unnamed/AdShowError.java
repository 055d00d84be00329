// Stand-in for the ad service's show error.
package unnamed;

public final class AdShowError {
    public final String message;

    public AdShowError(String message) {
        this.message = message;
    }
}
