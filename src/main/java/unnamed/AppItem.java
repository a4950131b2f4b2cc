/*
 * Immutable value for one more-apps entry: MoreAppLargeAdapter loads applogo with Glide, shows
 * appname and opens appurl on a tap.
 */
package unnamed;

/** One entry of the more-apps list. */
public final class AppItem {
    public final String applogo;
    public final String appname;
    public final String appurl;

    public AppItem(String applogo, String appname, String appurl) {
        this.applogo = applogo;
        this.appname = appname;
        this.appurl = appurl;
    }
}
