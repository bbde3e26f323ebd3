/*
 * Builds the scan screen from a header bar and an inflated layout, then asks the presenter to
 * rescan once the screen is entered. The presenter drives the screen through onSwitch: index 6
 * fills the list from a CleanResult, index 5 updates the optimize button from the list's
 * selection, and index 3 shows an ad view. A click on the back image finishes the screen; the
 * optimize button starts the battery-completed screen with the chosen package names.
 */
package mobile.clean;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.enyayamagishi.mobile.clean.R;

import java.util.HashSet;

/**
 * The battery saver scan screen's view: the running apps to choose from, and the optimize button.
 */
public class BatteryScanActivityHost extends BaseView<BatteryScannedPresenter> implements View.OnClickListener {

    private ScanProgressBar header;
    private RecyclerView appList;
    private ViewGroup adContainer;
    private View optimizeButton;
    private AppListAdapter listAdapter;

    public BatteryScanActivityHost(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a6, this);
    }

    @Override
    public void initViews(View view) {
        this.header = new ScanProgressBar(this.getActivity());
        // Index 0 puts the header above the children that createView inflated into this vertical
        // layout.
        this.addView(header, 0);
        this.appList = view.findViewById(R.id.la);
        this.appList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.adContainer = view.findViewById(R.id.b1);
        this.optimizeButton = view.findViewById(R.id.lb);
        this.optimizeButton.setOnClickListener(this);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Title, image and listener are only stored until init copies them into the header's
        // views, so init must come last.
        this.header.setTitle(this.getString(R.string.br), R.drawable.ft);
        this.header.setBackImageOnClickListener(this);
        this.header.init();
        // BatteryIntentHandler may already have moved on to the battery-completed screen.
        if (!getActivity().isFinishing()) {
            presenter.rescan();
        }
    }

    @Override
    public void onSwitch(int index, Object o) {
        super.onSwitch(index, o);
        switch (index) {
            case 3:
                ViewSwapper.swap(this.adContainer, (View) o);
                break;
            case 5:
                // Needs listAdapter, so a case 6 switch must come before any case 5 switch.
                optimizeButton.setEnabled(!listAdapter.getSelectedNames().isEmpty());
                break;
            case 6:
                this.listAdapter = new AppListAdapter(getActivity(), ((CleanResult) o).getItems(), getString(R.string.hd));
                this.appList.setAdapter(this.listAdapter);
                // A new list leaves the button off until a case 5 switch reports a non-empty
                // selection.
                optimizeButton.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bj:
                getActivity().finish();
                break;
            case R.id.lb:
                Intent intent = new Intent(getActivity(), BatteryCompletedActivity.class);
                // Copied into a HashSet, which is Serializable, so the extra is a snapshot
                // independent of the adapter's set.
                intent.putExtra("selectmemorychooseset", new HashSet<>(listAdapter.getSelectedNames()));
                getActivity().startActivity(intent);
                // Finishing takes the scan screen off the back stack.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
