/*
 * Runs the uninstall screen. It scans installed apps on entry, lists them through the view once a
 * ScanFinishedEvent with code 0 arrives, and watches package add, remove and replace broadcasts
 * while active. An R.id.i2 message carrying a package name makes the view start its uninstall
 * wait. An R.id.hp message for the INNER_UNINSTALL ad shows that ad only while the view still
 * reports isWaiting, which is the four-second window UninstallListView opens. onEnter and onExit
 * must come in pairs, since they register and unregister the same receiver and toggle the
 * uninstall monitor.
 */
package mobile.clean;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import com.enyayamagishi.mobile.clean.R;

import java.util.List;

public class PackageChangePresenter extends BasePresenter<UninstallListView> {

    private PackageReceiver packageReceiver;

    public PackageChangePresenter(ActivityHost activityHost) {
        super(activityHost);
    }

    @Override
    public void onEnter() {
        host.getScanManager().scanInstalledApps(getActivity());
        packageReceiver = new PackageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        intentFilter.addDataScheme("package");
        getActivity().registerReceiver(this.packageReceiver, intentFilter);
        host.getUninstallMonitor().setActive(true);
    }

    @Override
    public void onExit() {
        // unregisterReceiver throws if the receiver is not registered, so this relies on onEnter
        // having run first.
        getActivity().unregisterReceiver(this.packageReceiver);
        host.getUninstallMonitor().setActive(false);
    }

    @Override
    public void onEvent(PresenterEvent presenterEvent, EventExtra extra, Object obj) {
        if ((presenterEvent instanceof ScanFinishedEvent) && presenterEvent.getCode() == 0) {
            ScanCache scanCache = host.getScanManager().getCache();
            List<AppItem> itemList = scanCache.getInstalledApps();
            this.view.onSwitch(1, itemList);
        }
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
            case R.id.i2: {
                MessagePayload payload = (MessagePayload) message.obj;
                String pkgName = payload.getPackageName();
                this.view.onSwitch(2, pkgName);
                message.arg1 = R.id.ip;
                break;
            }
            case R.id.hp: {
                if(TaskType.INNER_UNINSTALL.getKey().equals(message.obj) && view.isWaiting()) {
                    host.getAdLoader().get(TaskType.INNER_UNINSTALL).show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {

    }
}
