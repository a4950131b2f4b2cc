// Stand-in for the play-services-ads internal ad-size parcel (AdSizeParcel) that AdConfigMapper reads.
package unnamed;

public class AdSizeSpec {
    public AdSizeSpec[] supportedSizes;
    public boolean isFluid;
    public String formatString;
    public int width;
    public int height;
    public int widthPixels;
    public int heightPixels;
}
