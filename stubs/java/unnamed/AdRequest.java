// Stand-in for the play-services-ads internal request object that AdConfigMapper receives.
package unnamed;

public class AdRequest {
}
