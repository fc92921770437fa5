// Stand-in for the ads service's loaded app-open ad.
package backend;

public final class LoadedAd {
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public final AdService service = new AdService();
}
