// Stand-in for the play-services-ads internal loader that FontCallbackAdapter reports to. It serves no ads.
package unnamed;

public class FontLoader {
    public void notifySuccess(TypefaceResult result, String tag, String name) {
    }

    public void notifyFailure(AdError reason, String name) {
    }

    public static AdError reasonOf(AdError reason) {
        return reason;
    }
}
