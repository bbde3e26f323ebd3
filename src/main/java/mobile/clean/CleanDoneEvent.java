/*
 * Event ScanManager.cleanApps posts after its kill requests return; the code is always 0 there.
 */
package mobile.clean;

/** The chosen apps were cleaned. */
public class CleanDoneEvent extends PresenterEvent {

    public CleanDoneEvent(int code) {
        super(code);
    }
}
