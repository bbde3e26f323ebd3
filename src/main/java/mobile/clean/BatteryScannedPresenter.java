/*
 * Presenter for the battery scan screen. Entry starts loading the BATTERY_SCANNED ad and lets
 * BatteryIntentHandler act on the launching intent. A later DataReadyEvent with code 0 sends the
 * cached running-apps result to the view's switch 6, and rescan restarts the running-apps scan.
 * Messages route the loaded native ad to switch 3 and selection updates under R.id.hy, the id
 * AppListAdapter posts with, to switch 5.
 */
package mobile.clean;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.enyayamagishi.mobile.clean.R;

public class BatteryScannedPresenter extends BasePresenter<BatteryScanActivityHost> {


    public BatteryScannedPresenter(ActivityHost activityHost) {
        super(activityHost);
    }

    @Override
    public void onEnter() {
        host.getAdLoader().load(TaskType.BATTERY_SCANNED);
        BatteryIntentHandler.handle(host, getActivity().getIntent());
    }

    @Override
    public void onExit() {
        host.getAdLoader().destroy(TaskType.BATTERY_SCANNED);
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
        switch (message.what) {
            case R.id.hk:
                if(TaskType.BATTERY_SCANNED.getKey().equals(message.obj)) {

                    View infeed = host.getComponents().getNativeAds().getAdView(TaskType.BATTERY_SCANNED);
                    if(infeed != null) {
                      // Only a non-null ad view is swapped; arg1 is set whenever the key matches.
                      view.onSwitch(3, infeed);
                    }
                    message.arg1 = R.id.ip;
                }
                break;
            case R.id.hy: {
                view.onSwitch(5, message.obj);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Tells the view to stop through switch 2 before the activity is closed.
        view.onSwitch(2, null);
        getActivity().finish();
    }

    @Override
    public void onEvent(PresenterEvent presenterEvent, EventExtra extra, Object obj) {
        if ((presenterEvent instanceof DataReadyEvent) && presenterEvent.getCode() == 0) {
            ScanCache scanCache = host.getScanManager().getCache();
            CleanResult result = scanCache.getRunningApps();
            view.onSwitch(6, result);
        }
    }

    public void rescan() {
        host.getScanManager().scanRunningApps(getActivity());
    }
}
