/*
 * Bundles the host's AdLoader, the same instance ActivityHost.getAdLoader returns, with a
 * SmartCleanSettings each Components creates; the settings keep no state of their own.
 */
package mobile.clean;

/**
 * The app's shared services: the native ads and the smart clean setting.
 */
public class Components {

    private final AdLoader nativeAds;
    private final SmartCleanSettings smartCleanSettings = new SmartCleanSettings();

    public Components(AdLoader nativeAds) {
        this.nativeAds = nativeAds;
    }

    public AdLoader getNativeAds() {
        return nativeAds;
    }

    public SmartCleanSettings getSmartCleanSettings() {
        return smartCleanSettings;
    }
}
