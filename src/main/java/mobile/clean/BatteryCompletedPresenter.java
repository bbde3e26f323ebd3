/*
 * Drives the battery-saver result screen. On entry it starts loading the interstitial and native
 * ads, cleans the package set passed in the intent extra, stores a preference flag and schedules a
 * delayed R.id.i6 message that carries the flag's key. When R.id.hk arrives with the
 * BATTERY_COMPLETED key, the native ad view goes to the view's switch 3. onDestroy stops the
 * animation through switch 2 and then closes the activity.
 */
package mobile.clean;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.enyayamagishi.mobile.clean.R;

import java.util.HashSet;

public class BatteryCompletedPresenter extends BasePresenter<BatteryCompletedView> {


    public BatteryCompletedPresenter(ActivityHost activityHost) {
        super(activityHost);
    }

    @Override
    public void onEnter() {
        host.getAdLoader().load(TaskType.BATTERY_COMPLETED_INTERSTITIAL);
        host.getAdLoader().load(TaskType.BATTERY_COMPLETED);
        Intent intent = getActivity().getIntent();
        // The cast is unchecked, and a missing extra yields null, which is handed to cleanApps
        // unchanged.
        HashSet<String> chosenSet = (HashSet<String>) intent.getSerializableExtra("selectmemorychooseset");
        host.getScanManager().cleanApps(getActivity(), chosenSet);
        PreferenceStore.getInstance().putBoolean("batterysaverinterval", true);
        scheduleCheck("batterysaverinterval");
    }

    @Override
    public void onExit() {
        host.getAdLoader().destroy(TaskType.BATTERY_COMPLETED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case R.id.hk: {
                if(TaskType.BATTERY_COMPLETED.getKey().equals(message.obj)) {

                    View infeed = host.getComponents().getNativeAds().getAdView(TaskType.BATTERY_COMPLETED);
                    if(infeed != null) {
                        // When no ad view is loaded nothing is swapped, but arg1 is still set for
                        // the matching key.
                        view.onSwitch(3, infeed);
                    }
                    message.arg1 = R.id.ip;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        view.onSwitch(2, null);
        getActivity().finish();
    }

    @Override
    public void onEvent(PresenterEvent presenterEvent, EventExtra extra, Object obj) {
        if ((presenterEvent instanceof CleanDoneEvent) && presenterEvent.getCode() == 0) {
        }
    }

    public void scheduleCheck(String key) {
        Message message = Message.obtain();
        message.what = R.id.i6;
        message.obj = key;
        // 300000 ms is five minutes after the call.
        this.host.sendMessageDelayed(message, 300000L);
    }
}
