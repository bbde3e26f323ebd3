/*
 * Screen whose view is UninstallListView and presenter PackageChangePresenter, joined by
 * ActivityHost.onCreate.
 */
package mobile.clean;

public class UninstallActivity extends ActivityHost {

    @Override
    protected BaseView newView() {
        return new UninstallListView(this);
    }

    @Override
    protected BasePresenter newPresenter() {
        return new PackageChangePresenter(this);
    }
}
