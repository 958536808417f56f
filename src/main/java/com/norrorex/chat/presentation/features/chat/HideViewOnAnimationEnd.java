/*
 * Animator listener that sets the given view to GONE when an animation ends; start, cancel and
 * repeat leave its visibility unchanged.
 */
package com.norrorex.chat.presentation.features.chat;

import android.animation.Animator;
import android.view.View;

public final class HideViewOnAnimationEnd implements Animator.AnimatorListener {
    public final View view;

    public HideViewOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
