/*
 * Screen whose view is BatteryScanActivityHost and presenter BatteryScannedPresenter, joined by
 * ActivityHost.onCreate.
 */
package mobile.clean;

public class BatteryScanActivity extends ActivityHost {

    @Override
    protected BaseView newView() {
        return new BatteryScanActivityHost(this);
    }

    @Override
    protected BasePresenter newPresenter() {
        return new BatteryScannedPresenter(this);
    }
}
