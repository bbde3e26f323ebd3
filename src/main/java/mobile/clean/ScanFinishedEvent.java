/*
 * Event posted after scanInstalledApps fills the cache's installed apps; code is 0.
 */
package mobile.clean;

/** The installed apps were scanned. */
public class ScanFinishedEvent extends PresenterEvent {

    public ScanFinishedEvent(int code) {
        super(code);
    }
}
