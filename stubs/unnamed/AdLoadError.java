// Stand-in for the ad service's load error.
package unnamed;

public final class AdLoadError {
    public final int code;
    private final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
