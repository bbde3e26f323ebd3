// Stand-in for the ad service's loaders (the service is not rebuilt here): every request is filled
// at once with a placeholder AdView. A load tells the asking host by message, R.id.hp for an
// interstitial and R.id.hk for a native ad, with the placement's key; an interstitial's show()
// only logs.
package mobile.clean;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.enyayamagishi.mobile.clean.R;
import com.google.android.gms.ads.AdView;

import java.util.EnumMap;
import java.util.Map;

public class AdLoader {

    private final ActivityHost host;
    private final Map<TaskType, AdView> adViews = new EnumMap<>(TaskType.class);

    public AdLoader(ActivityHost host) {
        this.host = host;
    }

    public void load(TaskType type) {
        boolean interstitial = type == TaskType.BATTERY_COMPLETED_INTERSTITIAL || type == TaskType.INNER_UNINSTALL;
        host.sendMessageDelayed(Message.obtain(null, interstitial ? R.id.hp : R.id.hk, type.getKey()), 0);
    }

    public View getAdView(TaskType type) {
        if (!adViews.containsKey(type)) {
            adViews.put(type, new AdView(host));
        }
        return adViews.get(type);
    }

    public void destroy(TaskType type) {
        adViews.remove(type);
    }

    public Interstitial get(TaskType type) {
        return new Interstitial(type);
    }

    public static class Interstitial {

        private final TaskType type;

        Interstitial(TaskType type) {
            this.type = type;
        }

        public void show() {
            Log.i(TaggedPresenter.TAG, "interstitial " + type.getKey());
        }
    }
}
