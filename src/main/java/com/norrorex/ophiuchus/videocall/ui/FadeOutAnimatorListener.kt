/*
 * Hides the given view once the animation it listens to ends, so a faded-out view stops taking
 * layout space.
 */
package com.norrorex.ophiuchus.videocall.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class FadeOutAnimatorListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
