/*
 * Event posted after scanRunningApps fills the cache's running apps; code is 0.
 */
package mobile.clean;

/** The running apps were scanned. */
public class DataReadyEvent extends PresenterEvent {

    public DataReadyEvent(int code) {
        super(code);
    }
}
