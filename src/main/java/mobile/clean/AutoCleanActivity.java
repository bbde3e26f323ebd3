/*
 * Screen whose view is AutoCleanView and presenter AutoCleanPresenter, joined by
 * ActivityHost.onCreate.
 */
package mobile.clean;

public class AutoCleanActivity extends ActivityHost {

    @Override
    protected BaseView newView() {
        return new AutoCleanView(this);
    }

    @Override
    protected BasePresenter newPresenter() {
        return new AutoCleanPresenter(this);
    }
}
