/*
 * Runs an automatic cleanup of running apps with no user choice. Entering starts a scan. When the
 * scan manager reports a DataReadyEvent with code 0, the presenter sums the running apps' sizes
 * into totalSizeText and asks the scan manager to clean every scanned package. A later
 * CleanDoneEvent with code 0 hands that text to the view's switch 1, so totalSizeText must be set
 * before cleanApps is called. Leaving destroys the AUTO_CLEAN native ad and starts loading
 * AUTO_CLEAN_DEFER.
 */
package mobile.clean;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;

import com.enyayamagishi.mobile.clean.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;

public class AutoCleanPresenter extends BasePresenter<AutoCleanView> {



    /**
     * Null until the first DataReadyEvent; read when the clean finishes.
     */
    private String totalSizeText;

    public AutoCleanPresenter(ActivityHost activityHost) {
        super(activityHost);
    }

    @Override
    public void onEnter() {
        host.getScanManager().scanRunningApps(getActivity());
    }

    @Override
    public void onExit() {
        host.getComponents().getNativeAds().destroy(TaskType.AUTO_CLEAN);
        host.getComponents().getNativeAds().load(TaskType.AUTO_CLEAN_DEFER);
    }

    @Override
    public void onEvent(PresenterEvent presenterEvent, EventExtra extra, Object obj) {
        if ((presenterEvent instanceof DataReadyEvent) && presenterEvent.getCode() == 0) {
            ScanCache scanCache = host.getScanManager().getCache();
            CleanResult result = scanCache.getRunningApps();

            long totalBytes = 0;
            for (CleanItem item : result.getItems()) {
                totalBytes += item.getSize();
            }
            // Bytes are converted to MiB and rounded to two decimals, half up. For
            // example, 1,572,864 bytes gives 1.5. String.valueOf then drops trailing zeros, so the
            // text is "1.5MB", and an empty result gives "0.0MB".
            double sizeInMb = new BigDecimal(totalBytes / 1024.0 / 1024.0).setScale(2, RoundingMode.HALF_UP).doubleValue();

            totalSizeText = String.valueOf(sizeInMb);
            totalSizeText += "MB";

            host.getScanManager().cleanApps(getActivity(), collectNames(result));
        } else if ((presenterEvent instanceof CleanDoneEvent) && presenterEvent.getCode() == 0) {
            view.onSwitch(1, totalSizeText);
        }

    }

    /**
     * A HashSet collapses duplicate package names, so cleanApps gets each package once.
     */
    @NonNull
    private HashSet<String> collectNames(CleanResult result) {
        List<CleanItem> cleanItemList = result.getItems();
        HashSet<String> packageNames = new HashSet<>();
        for (CleanItem cleanItem : cleanItemList) {
            packageNames.add(cleanItem.getPackageName());
        }
        return packageNames;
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
            case R.id.hj: {
                // Only a message whose obj equals the AUTO_CLEAN key closes the screen and gets
                // arg1 set to R.id.ip; other keys pass through untouched.
                if(TaskType.AUTO_CLEAN.getKey().equals(message.obj)) {
                    // The isFinishing check keeps finish from being called again on an activity
                    // that is already closing.
                    if(!getActivity().isFinishing()) {
                        getActivity().finish();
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
    public void onDestroy() {

    }
}
