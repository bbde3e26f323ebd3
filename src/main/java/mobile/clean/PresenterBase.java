/*
 * ActivityHost calls onEnter once after setContentView, onResume and onPause with the activity,
 * onEvent and onMessage on the main thread, and onExit then onDestroy before the activity itself
 * is destroyed.
 */
package mobile.clean;

import android.content.Intent;
import android.os.Message;

/**
 * The presenters' lifecycle, driven by ActivityHost.
 */
public interface PresenterBase {

    void onEnter();

    void onExit();

    void onEvent(PresenterEvent presenterEvent, EventExtra extra, Object obj);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onPause();

    void onResume();

    void onMessage(Message message);

    void onDestroy();
}
