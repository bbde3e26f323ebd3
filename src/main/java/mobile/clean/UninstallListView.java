/*
 * Lists installed apps and runs the uninstall wait. Switch 1 builds a ScanGroupAdapter over the
 * given apps. Switch 2, sent by PackageChangePresenter with a package name, loads the
 * INNER_UNINSTALL ad, raises waitingForResult, shows a non-cancelable progress dialog and
 * schedules R.id.ih four seconds later. When R.id.ih arrives, the flag drops, the dialog turns
 * into a success message and the package is removed from the adapter. While the flag is up,
 * isWaiting lets the presenter show the ad.
 */
package mobile.clean;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.enyayamagishi.mobile.clean.R;

import java.util.List;

public class UninstallListView extends BaseView<PackageChangePresenter> implements View.OnClickListener {


    private RecyclerView appList;
    private ScanGroupAdapter listAdapter;
    private ScanProgressBar header;

    /**
     * True from switch 2 until the delayed R.id.ih message arrives; the presenter reads it through
     * isWaiting.
     */
    private boolean waitingForResult;

    /**
     * Name of the package removed from the list when R.id.ih arrives.
     */
    private String pendingPackage;

    private ProgressDialog progressDialog;

    public UninstallListView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate( R.layout.a3, this);
    }

    @Override
    public void initViews(View view) {
        this.header = new ScanProgressBar(this.getActivity());
        this.addView(header, 0);
        this.appList = view.findViewById(R.id.la);


    }

    @Override
    public void onEnter() {
        super.onEnter();
        this.header.setTitle(this.getString(R.string.hc), R.drawable.ft);
        this.header.setBackImageOnClickListener(this);
        this.header.init();
    }

    @Override
    public void onSwitch(int index, Object o) {
        super.switchTo(index);
        switch (index) {
            case 1:
                List<AppItem> list = (List<AppItem>) o;
                appList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
                appList.setHasFixedSize(true);
                // Every switch 1 builds a new adapter, which replaces any earlier list.
                this.listAdapter = new ScanGroupAdapter(this.getActivity(), R.layout.bz, list);
                this.appList.setAdapter(this.listAdapter);
                animateList();
                break;
            case 2:
                String packname = (String) o;
                this.pendingPackage = packname;
                this.host.getAdLoader().load(TaskType.INNER_UNINSTALL);
                this.waitingForResult = true;
                // 4000 ms is the window in which the presenter may show the ad.
                this.sendEmptyMessageDelayed(R.id.ih, 4000L);
                progressDialog = new ProgressDialog(this.getActivity(), ProgressDialog.PROGRESS_TYPE);
                progressDialog.getProgressHelper().setBarColor(this.getResources().getColor(R.color.dq));
                progressDialog.setTitleText(this.getString(R.string.dn));
                progressDialog.setCancelable(false);
                progressDialog.show();
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.bj:
                this.getActivity().finish();
                break;
        }
    }

    @Override
    public void onMessage(Message message) {
        super.onMessage(message);
        switch (message.what) {
            case R.id.ih: {
                // Relies on switch 1 having created listAdapter and switch 2 having created
                // progressDialog before this message arrives.
                this.waitingForResult = false;
                progressDialog.setTitleText(this.getString(R.string.dm)).setContentText(this.getString(R.string.dl)).changeAlertType(ProgressDialog.SUCCESS_TYPE);
                this.listAdapter.removePackage(this.pendingPackage);
                animateList();
                break;
            }
            default:
                break;
        }
    }

    private void animateList() {
        // Loading the layout animation again and scheduling it makes the rows animate after each
        // list change.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.getActivity(), R.anim.r);
        appList.setLayoutAnimation(controller);
        appList.scheduleLayoutAnimation();
    }

    public boolean isWaiting() {
        return this.waitingForResult;
    }
}
