// Stand-in for the play-services-ads internal load callback base (onSuccess/onFailure) that
// FontCallbackAdapter extends.
package unnamed;

public abstract class FontCallback {
    public abstract void onSucceeded(Object response);

    public abstract void onFailed(AdError reason);
}
