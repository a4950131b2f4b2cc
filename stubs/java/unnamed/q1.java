package unnamed;

/** Stands in for the AdMob SDK's AdError under its obfuscated name (not served). */
public class q1 extends AdError {
    public q1(String message) { super(message); }
}
