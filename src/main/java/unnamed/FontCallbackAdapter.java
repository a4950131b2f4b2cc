/*
 * Forwards the callback's outcome to a FontLoader. A success is cast to a TypefaceResult and
 * passed on with the stored tag and name. A failure is converted by FontLoader.reasonOf and passed
 * on with the name only.
 */
package unnamed;

public final class FontCallbackAdapter extends FontCallback {

    public final FontLoader owner;
    public final String tag;
    public final String name;

    public FontCallbackAdapter(final FontLoader owner,
            final String tag,
            final String name)
    {
        this.owner = owner;
        this.tag = tag;
        this.name = name;
    }

    @Override
    public final void onSucceeded(final Object response)
    {
        // The cast throws ClassCastException if the response is not a TypefaceResult.
        TypefaceResult result = (TypefaceResult) response;
        this.owner.notifySuccess(result, this.tag, this.name);
    }

    @Override
    public final void onFailed(final AdError reason)
    {
        this.owner.notifyFailure(FontLoader.reasonOf(reason), this.name);
    }
}
