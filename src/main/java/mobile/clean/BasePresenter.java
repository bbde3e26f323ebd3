/*
 * Base for presenters: keeps the host given at construction, while ActivityHost.onCreate fills
 * view after constructing the presenter.
 */
package mobile.clean;

public abstract class BasePresenter<V extends BaseView> implements PresenterBase {

    protected ActivityHost host;

    protected V view;

    public BasePresenter(ActivityHost activityHost) {
        this.host = activityHost;
    }

    public ActivityHost getActivity() {
        return host;
    }
}
