package unnamed;

/** Stands in for the AdMob SDK's AdRequest (not served). */
public final class AdLoadRequest {
    public AdLoadRequest(Builder builder) {}

    public static final class Builder {}
}
