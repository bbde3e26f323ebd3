/*
 * Shows the result screen of the automatic cleanup: a title, a summary line and a slot that
 * borrows the AUTO_CLEAN native ad view from the host's components. Once cleaning is done, the
 * presenter calls onSwitch(1, text), which appends the freed size to the summary. The close button
 * finishes the activity.
 */
package mobile.clean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.enyayamagishi.mobile.clean.R;
import com.google.android.gms.ads.AdView;

public class AutoCleanView extends BaseView<AutoCleanPresenter> implements View.OnClickListener {


    private ViewGroup adContainer;

    private ViewGroup adSlot;

    private TextView summaryText;

    public AutoCleanView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a5, this);
    }

    @Override
    public void initViews(View view) {
        this.adContainer = view.findViewById(R.id.a8);
        this.adSlot = view.findViewById(R.id.a7);
        this.summaryText = view.findViewById(R.id.bi);

        ((TextView) view.findViewById(R.id.ok)).setText(getString(R.string.bp));
        this.summaryText.setText(getString(R.string.eq));
        view.findViewById(R.id.ca).setOnClickListener(this);

    }

    @Override
    public void onEnter() {
        super.onEnter();
        View adBanner = host.getComponents().getNativeAds().getAdView(TaskType.AUTO_CLEAN);
        // Only a Google Mobile Ads AdView gives the container 9 dp of top and bottom padding;
        // other ad views are placed without it.
        if((adBanner instanceof AdView)) {
            adContainer.setPadding(0, DimenUtils.dpToPx(getActivity(), 9.0f), 0, DimenUtils.dpToPx(getActivity(), 9.0f));
        }
        if(adBanner != null) {
            adSlot.removeAllViews();
            // The ad view may still be attached to an earlier screen, and Android's addView throws
            // if a child already has a parent, so it is detached first.
            ViewParent parent = adBanner.getParent();
            if(parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adBanner);
            }
            adSlot.addView(adBanner);
        }

    }

    @Override
    public void onSwitch(int index, Object o) {
        super.onSwitch(index, o);
        switch (index) {
            case 1:
                // For example, the text 1.5MB is appended directly after the base summary string,
                // with no separator.
                summaryText.setText(getString(R.string.eq) + o);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ca:
                if(!getActivity().isFinishing()) {
                    getActivity().finish();
                }
                break;
        }
    }


}
