/*
 * Starts a fade-out on the container and sets it GONE at once; a non-null content view gets the
 * R.anim.u animation, while container must never be null.
 */
package mobile.clean;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.enyayamagishi.mobile.clean.R;

public class ViewAnimator {

    /**
     * Fades the container out and hides it; the content, when given, slides into the room it left.
     */
    public static void hide(View content, View container) {
        container.startAnimation(AnimationUtils.loadAnimation(container.getContext(), android.R.anim.fade_out));
        container.setVisibility(View.GONE);
        if (content != null) {
            content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.u));
        }
    }
}
