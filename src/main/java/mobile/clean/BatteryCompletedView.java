/*
 * Battery-saver completion screen: a progress-bar header, a Lottie animation that plays on entry,
 * and a completion panel revealed when the animation ends. The view listens to its own animation,
 * so onAnimationEnd fades in completeView and contentView, shows the preloaded interstitial and
 * logs a completion event. The presenter drives it through onSwitch: 2 stops the animation before
 * the activity closes, and 3 swaps a native ad view into the scroll container. bottomContainer
 * holds a smart-clean prompt that is hidden when that setting is already on, or after its button
 * is tapped.
 */
package mobile.clean;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.enyayamagishi.mobile.clean.R;

public class BatteryCompletedView extends BaseView<BatteryCompletedPresenter> implements Animator.AnimatorListener, View.OnClickListener {

    private ScanProgressBar progressBar;

    private LottieAnimationView animationView;

    private ViewGroup contentView;

    private ViewGroup completeView;

    private ViewGroup scrollContainer;

    private ViewGroup bottomContainer;


    public BatteryCompletedView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a7, this);
    }

    @Override
    public void initViews(View view) {
        // The bar is built in code and added to the R.id.o5 container; onEnter later sets its
        // title and back listener and calls init.
        this.progressBar = new ScanProgressBar(this.getActivity());
        ((ViewGroup) view.findViewById(R.id.o5)).addView(this.progressBar);
        this.animationView = view.findViewById(R.id.gp);
        contentView = view.findViewById(R.id.gi);
        completeView = view.findViewById(R.id.g1);
        scrollContainer = view.findViewById(R.id.b1);
        bottomContainer = view.findViewById(R.id.es);
        view.findViewById(R.id.on).setOnClickListener(this);




        ((TextView) view.findViewById(R.id.or)).setText(getString(R.string.bt));
        ((TextView) view.findViewById(R.id.oq)).setText(getString(R.string.bs));
        ((TextView) view.findViewById(R.id.op)).setText(getString(R.string.bp));
        ((TextView) view.findViewById(R.id.oo)).setText(getString(R.string.bn));
        ((TextView) view.findViewById(R.id.on)).setText(getString(R.string.bm));
        ((TextView) view.findViewById(R.id.jj)).setText(getString(R.string.du));
        ((TextView) view.findViewById(R.id.jl)).setText(getString(R.string.dv));
        ((TextView) view.findViewById(R.id.jn)).setText(getString(R.string.dw));
        ((TextView) view.findViewById(R.id.ji)).setText(getString(R.string.dt));
        ((TextView) view.findViewById(R.id.pr)).setText(getString(R.string.hc));
        // These four ids have no case in onClick's switch, so their clicks only reach
        // ViewTracker.handleClick.
        view.findViewById(R.id.jk).setOnClickListener(this);
        view.findViewById(R.id.jm).setOnClickListener(this);
        view.findViewById(R.id.jh).setOnClickListener(this);
        view.findViewById(R.id.po).setOnClickListener(this);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        if(host.getComponents().getSmartCleanSettings().isEnabled()) {
            bottomContainer.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(VISIBLE);
        }
        this.progressBar.setTitle(this.getString(R.string.br), R.drawable.ft);
        this.progressBar.setBackImageOnClickListener(this);
        this.progressBar.init();
        // The animation and its images load from the app's assets. This view is registered as
        // listener before playAnimation, so onAnimationEnd receives the finish.
        animationView.setAnimation("power_over/data.json");
        animationView.setImageAssetsFolder("power_over/images/");
        animationView.addAnimatorListener(this);
        animationView.playAnimation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.bj:
                // The animation is cancelled first so it does not keep running for an activity
                // that is closing.
                if(animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                this.getActivity().finish();
                break;
            case R.id.on:
                // Turns smart clean on, hides the prompt together with contentView, confirms with
                // a toast and logs the click.
                ViewTracker.enable(host);
                ViewAnimator.hide(contentView, bottomContainer);
                ToastUtils.show(getString(R.string.bo));
                this.host.logEvent("fun", "click", "battery_saver_smart_clean_enable");
                break;
        }
        // Runs for every click, including ids the switch ignores.
        ViewTracker.handleClick(getActivity(), view.getId());
    }


    @Override
    public void onSwitch(int index, Object o) {

        super.onSwitch(index, o);
        switch (index) {
            default:
                break;
            case 2: {
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                break;
            }
            case 3:
                ViewSwapper.swap(this.scrollContainer, (View) o);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skips the reveal if initViews has not yet assigned the panel.
        if(completeView != null) {
            completeView.setVisibility(VISIBLE);
            completeView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.s));

            this.findViewById(R.id.scrollView).setVisibility(VISIBLE);
            contentView.setVisibility(VISIBLE);
            contentView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.u));
            // Expects the interstitial requested in the presenter's onEnter to be available from
            // the ad loader by now.
            this.host.getAdLoader().get(TaskType.BATTERY_COMPLETED_INTERSTITIAL).show();
            this.host.logEvent("fun", "complete", "battery_saver_completed");
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
