/*
 * Main cleaning screen: a ScanProgressBar header inserted ahead of the inflated layout, a content
 * container, and a list container holding a smart-clean prompt with several shortcut entries. The
 * prompt is hidden on entry when smart clean is already enabled, or after its R.id.on button is
 * tapped. onSwitch(2, view) replaces the content container's contents with the given view. Every
 * click is also handed to ViewTracker.handleClick.
 */
package mobile.clean;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.enyayamagishi.mobile.clean.R;

public class CleanMainView extends BaseView<ViewState> implements View.OnClickListener {


    private LinearLayout contentContainer;

    private ViewGroup listContainer;

    private ScanProgressBar header;

    public CleanMainView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a2, this);
    }

    @Override
    public void initViews(View view) {
        this.header = new ScanProgressBar(this.getActivity());
        // Index 0 makes the header the first child of this view, ahead of the inflated children.
        this.addView(header, 0);
        this.contentContainer = view.findViewById(R.id.b1);
        listContainer = view.findViewById(R.id.es);
        ((TextView) view.findViewById(R.id.op)).setText(getString(R.string.bp));
        ((TextView) view.findViewById(R.id.oo)).setText(getString(R.string.bn));
        ((TextView) view.findViewById(R.id.on)).setText(getString(R.string.bm));
        view.findViewById(R.id.on).setOnClickListener(this);


        ((TextView) view.findViewById(R.id.jj)).setText(getString(R.string.du));
        ((TextView) view.findViewById(R.id.jl)).setText(getString(R.string.dv));
        ((TextView) view.findViewById(R.id.jn)).setText(getString(R.string.dw));
        ((TextView) view.findViewById(R.id.ji)).setText(getString(R.string.dt));
        ((TextView) view.findViewById(R.id.pr)).setText(getString(R.string.hc));
        // These ids have no case in onClick, so their clicks only reach ViewTracker.handleClick.
        view.findViewById(R.id.jk).setOnClickListener(this);
        view.findViewById(R.id.jm).setOnClickListener(this);
        view.findViewById(R.id.jh).setOnClickListener(this);
        view.findViewById(R.id.po).setOnClickListener(this);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        this.header.setTitle(this.getString(R.string.at), R.drawable.ft);
        this.header.setBackImageOnClickListener(this);
        this.header.init();
        // Read on each entry, so a setting changed elsewhere takes effect when the screen is
        // entered again.
        if(host.getComponents().getSmartCleanSettings().isEnabled()) {
            listContainer.setVisibility(GONE);
        } else {
            listContainer.setVisibility(VISIBLE);
        }
    }

    public void refresh() {

    }

    @Override
    public void onSwitch(int index, Object o) {
        // Any index other than 2 only reaches the base switchTo; for 2, o must be a View.
        super.switchTo(index);
        switch (index) {
            default:
                break;
            case 2:
                ViewSwapper.swap(this.contentContainer, (View) o);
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
            case R.id.on:
                ViewTracker.enable(host);
                // Passes null where BatteryCompletedView passes its content view, and logs no
                // event, unlike that screen.
                ViewAnimator.hide(null, listContainer);
                ToastUtils.show(getString(R.string.bo));
                break;
        }
        ViewTracker.handleClick(getActivity(), view.getId());
    }

    @Override
    public void onMessage(Message message) {
        // Base handling runs first; this class adds no cases of its own.
        super.onMessage(message);
        switch (message.what) {
            default:
                break;
        }
    }


}
