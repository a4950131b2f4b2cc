/*
 * Mutable per-slot record of ad details, retry count and a last-updated value.
 */
package unnamed;

public final class SlotInfo
{
    public AdDetails adDetails;
    public int retryCount;
    public long lastUpdated;
}
