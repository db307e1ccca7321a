package com.brareno.android.utils.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Small view animations.
 */
public final class AnimationUtils {

    private static final long DEFAULT_CROSSFADE_DURATION = 200;

    private AnimationUtils() {
    }

    public static void crossfadeViews(final View fromView, View toView) {
        crossfadeViews(fromView, toView, DEFAULT_CROSSFADE_DURATION);
    }

    /**
     * Fades fromView out, then hides it (GONE), while toView fades in from transparent.
     */
    public static void crossfadeViews(final View fromView, View toView, long duration) {
        toView.setAlpha(0f);
        toView.setVisibility(View.VISIBLE);
        // The listener is cleared first: alpha() cancels a fade-out still running on toView, whose
        // end would hide it again.
        toView.animate().setListener(null).alpha(1f).setDuration(duration);
        fromView.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fromView.setVisibility(View.GONE);
                fromView.setAlpha(1f);
            }
        });
    }
}
