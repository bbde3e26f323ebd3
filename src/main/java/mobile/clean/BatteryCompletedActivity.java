/*
 * Screen whose view is BatteryCompletedView and presenter BatteryCompletedPresenter, joined by
 * ActivityHost.onCreate.
 */
package mobile.clean;

public class BatteryCompletedActivity extends ActivityHost {

    @Override
    protected BaseView newView() {
        return new BatteryCompletedView(this);
    }

    @Override
    protected BasePresenter newPresenter() {
        return new BatteryCompletedPresenter(this);
    }
}
