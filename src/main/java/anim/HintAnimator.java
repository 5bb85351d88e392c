/*
 * Makes the hint visible, then shakes it with the resource animation; visibility comes first
 * because an animation on a hidden view shows nothing.
 */
package anim;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rentaren.tools.electrician.simulation.R;

/**
 * Draws the eye to a hint the user must act on (the "please agree" line): it is shown and shaken.
 */
public class HintAnimator {
    public static void play(View hint) {
        hint.setVisibility(View.VISIBLE);
        hint.startAnimation(AnimationUtils.loadAnimation(hint.getContext(), R.anim.shake_anim));
    }
}
