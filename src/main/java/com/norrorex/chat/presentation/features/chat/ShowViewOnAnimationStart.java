/*
 * Animator listener that makes the given view VISIBLE when an animation starts, so it is shown
 * throughout; end, cancel and repeat leave it untouched.
 */
package com.norrorex.chat.presentation.features.chat;

import android.animation.Animator;
import android.view.View;

public final class ShowViewOnAnimationStart implements Animator.AnimatorListener {
    public final View view;

    public ShowViewOnAnimationStart(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
