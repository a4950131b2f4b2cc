// Stand-in for the play-services-ads internal settings holder that AdConfigMapper reads one value from.
// Nothing is fetched here: ensureLoaded has nothing to load.
package unnamed;

public class AdSettings {
    public final Object lock = new Object();
    public String settingValue;

    public void ensureLoaded() {
    }
}
