// Stand-in for an unidentified play-services-ads internal ad-params interface that DefaultAdParams implements.
package unnamed;

public interface AdParams {
}
