package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stands in for the AdMob SDK's InitializationStatus (not served): no mediation adapters. */
public final class AdLoadResult {
    public Map<String, AdapterStatus> getAdapterStatusMap() { return Collections.emptyMap(); }
}
