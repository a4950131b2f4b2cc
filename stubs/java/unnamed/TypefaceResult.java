// Stand-in for the play-services-ads internal success result that FontCallbackAdapter passes on.
package unnamed;

public class TypefaceResult {
}
