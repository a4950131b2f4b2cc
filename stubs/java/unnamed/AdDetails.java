// Stand-in for an unidentified play-services-ads internal ad-details type held by SlotInfo.
package unnamed;

public class AdDetails {
}
