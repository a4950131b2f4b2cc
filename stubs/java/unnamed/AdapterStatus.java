package unnamed;

/** Stands in for the AdMob SDK's AdapterStatus (not served). */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
