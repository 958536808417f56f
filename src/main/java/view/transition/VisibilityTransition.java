/*
 * Supplies animators for a view appearing in or disappearing from a scene root; either method may
 * return null when no animator is made.
 */
package view.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface VisibilityTransition {

  @Nullable
  Animator createAppearAnimator(@NonNull ViewGroup sceneRoot, @NonNull View view);

  @Nullable
  Animator createDisappearAnimator(@NonNull ViewGroup sceneRoot, @NonNull View view);
}
