/*
 * Each screen subclass supplies a view and a presenter; onCreate builds both, links them to each
 * other and to the host, then starts them. Lifecycle callbacks, activity results and ScanManager
 * events are forwarded to the presenter. Messages posted through sendMessageDelayed come back on
 * the main thread to handleMessage, which gives them to the presenter first and then, unless the
 * presenter marked them, to the view. Each screen owns one ScanManager, AdLoader, Components and
 * UninstallMonitor, and Components shares the same AdLoader.
 */
package mobile.clean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.enyayamagishi.mobile.clean.R;

/**
 * The base of every screen: builds the screen's view and presenter, links them, and carries
 * messages and scan events to them.
 */
public abstract class ActivityHost extends Activity implements ResultSink, Handler.Callback {

    /**
     * Set on every onCreate; PreferenceStore and ToastUtils read it, so they need some screen to
     * have been created first.
     */
    static Context appContext;

    /**
     * Bound to the main looper with this as callback, so every posted message, even with delay 0,
     * is queued and later handled by handleMessage on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final ScanManager scanManager = new ScanManager(this);
    private final AdLoader adLoader = new AdLoader(this);
    private final Components components = new Components(adLoader);
    private final UninstallMonitor uninstallMonitor = new UninstallMonitor(this);
    private BasePresenter presenter;
    private BaseView view;

    protected abstract BaseView newView();

    protected abstract BasePresenter newPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        view = newView();
        // host is not yet set at this point, so initViews must not post messages through
        // BaseView.sendEmptyMessageDelayed.
        view.initViews(view.createView(this));
        presenter = newPresenter();
        presenter.view = view;
        view.host = this;
        view.presenter = presenter;
        setContentView(view);
        // Both links are set before either onEnter, because view.onEnter may call into the
        // presenter, as BatteryScanActivityHost does with rescan.
        presenter.onEnter();
        view.onEnter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onExit();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEvent(PresenterEvent presenterEvent, EventExtra extra, Object obj) {
        presenter.onEvent(presenterEvent, extra, obj);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == R.id.i6) {
            // For this id, message.obj must be a String key; that preference is set to false
            // before the presenter sees the message.
            PreferenceStore.getInstance().putBoolean((String) message.obj, false);
        }
        presenter.onMessage(message);
        // A presenter that handled the message itself sets arg1 to R.id.ip.
        if (message.arg1 != R.id.ip) {
            view.onMessage(message);
        }
        return true;
    }

    public void sendMessageDelayed(Message message, long delayMillis) {
        handler.sendMessageDelayed(message, delayMillis);
    }

    public void logEvent(String category, String action, String label) {
        // The parts are joined with spaces: ("fun", "click", "x") logs "fun click x".
        Log.i(TaggedPresenter.TAG, category + " " + action + " " + label);
    }

    public ScanManager getScanManager() {
        return scanManager;
    }

    public Components getComponents() {
        return components;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public UninstallMonitor getUninstallMonitor() {
        return uninstallMonitor;
    }
}
