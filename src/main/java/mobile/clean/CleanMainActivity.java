/*
 * Launcher screen whose view is CleanMainView and presenter ViewState, joined by
 * ActivityHost.onCreate.
 */
package mobile.clean;

/** The home screen, the launcher activity. */
public class CleanMainActivity extends ActivityHost {

    @Override
    protected BaseView newView() {
        return new CleanMainView(this);
    }

    @Override
    protected BasePresenter newPresenter() {
        return new ViewState(this);
    }
}
