/*
 * Every callback does nothing. Since onMessage never sets arg1 to R.id.ip,
 * ActivityHost.handleMessage passes every message on to CleanMainView, and onEvent drops any
 * ScanManager event.
 */
package mobile.clean;

import android.content.Intent;
import android.os.Message;

/**
 * The home screen's presenter; CleanMainView does the screen's work itself.
 */
public class ViewState extends BasePresenter<CleanMainView> {

    public ViewState(ActivityHost activityHost) {
        super(activityHost);
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onEvent(PresenterEvent presenterEvent, EventExtra extra, Object obj) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public void onDestroy() {
    }
}
