/*
 * A vertical LinearLayout that subclasses fill through createView and initViews, which
 * ActivityHost.onCreate calls in that order.
 */
package mobile.clean;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseView<P extends BasePresenter> extends LinearLayout {

    /**
     * Null until ActivityHost.onCreate assigns it after initViews; sendEmptyMessageDelayed needs
     * it.
     */
    protected ActivityHost host;

    protected P presenter;

    public BaseView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public abstract View createView(Context context);

    public abstract void initViews(View view);

    public void onEnter() {
    }

    public void onSwitch(int index, Object o) {
        // By default switching only calls switchTo, which does nothing; subclasses override either
        // one.
        switchTo(index);
    }

    public void switchTo(int index) {
    }

    public void onMessage(Message message) {
    }

    public ActivityHost getActivity() {
        // The view must be built with its ActivityHost as context, or this cast throws.
        return (ActivityHost) getContext();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        host.sendMessageDelayed(Message.obtain(null, what), delayMillis);
    }
}
