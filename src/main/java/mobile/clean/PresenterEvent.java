/*
 * Base event; subclasses only name which ScanManager step finished, and every delivery in
 * ScanManager passes code 0.
 */
package mobile.clean;

/**
 * An event that ScanManager hands back to the presenter; code 0 is success.
 */
public class PresenterEvent {

    private final int code;

    public PresenterEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
