package unnamed;

/** Stands in for the AdMob SDK's AdError (not served). */
public class AdError {
    public final String message;

    public AdError(String message) { this.message = message; }

    @Override
    public String toString() { return message; }
}
