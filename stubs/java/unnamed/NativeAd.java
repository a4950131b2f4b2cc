package unnamed;

import android.graphics.drawable.Drawable;

/** Stands in for the AdMob SDK's NativeAd (not served): a plain ad whose texts name its unit id. */
public final class NativeAd {
    public final String adUnitId;
    public Image icon;

    public NativeAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getHeadline() { return "Test ad " + adUnitId; }

    public String getBody() { return "Stand-in native ad for unit " + adUnitId; }

    public String getCallToAction() { return "Open"; }

    public Double getStarRating() { return null; }

    public Object getMediaContent() { return null; }

    public static final class Image {
        public Drawable drawable;
    }
}
