/*
 * Static helpers for view transitions. They interpolate numbers and shape corner sizes within a
 * window of progress, and draw onto a canvas with translation, scale and layer alpha. They also
 * read view bounds and find views by id. interpolateShapeAppearance builds on
 * mergeShapeAppearance, which merges all four corners and takes the remaining attributes from
 * whichever model has rounded corners.
 */
package view.transition;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import u3.j0_2;
import u3.o0_2;

public class TransitionUtils {

  @NonNull
  public static <T> T firstNonNull(@Nullable T object, @NonNull T ifNull) {
    // Returns ifNull whenever object is null; ifNull itself is not checked.
    return object != null ? object : ifNull;
  }

  // Shared scratch rect for saveLayerWithAlpha.
  public static final RectF tempRect = new RectF();

  /**
   * A null target is skipped, so F0 only ever receives a non-null target.
   */
  public static void addTargetIfPresent(o0_2 transition, @Nullable j0_2 target) {
    if (target != null) {
      transition.F0(target);
    }
  }

  /**
   * Mirrors addTargetIfPresent, calling P0 only for a non-null target.
   */
  public static void removeTargetIfPresent(o0_2 transition, @Nullable j0_2 target) {
    if (target != null) {
      transition.P0(target);
    }
  }

  /**
   * Copies the integer bounds into tempRect before calling saveLayerAlpha; the returned save count
   * is what restoreToCount needs.
   */
  public static int saveLayerWithAlpha(Canvas canvas, Rect bounds, int alpha) {
    tempRect.set(bounds);
    return canvas.saveLayerAlpha(tempRect, alpha);
  }

  public interface ValueMerger {
    @NonNull
    w5.d_2 merge(@NonNull w5.d_2 start, @NonNull w5.d_2 end);
  }

  public interface CanvasDrawer {
    void draw(Canvas canvas);
  }

  /**
   * Maps progress within the window from startFraction to endFraction linearly onto the value
   * range, and clamps outside it. Example: values 0 to 100 with window 0.2 to 0.6 and progress 0.4
   * give 100 × (0.2 / 0.4) + 0 = 50.
   */
  public static float lerp(
      float startValue,
      float endValue,
      @FloatRange(from = 0.0f, to = 1.0f) float startFraction,
      @FloatRange(from = 0.0f, to = 1.0f) float endFraction,
      @FloatRange(from = 0.0f, to = 1.0f) float progress) {
    if (progress < startFraction) {
      return startValue;
    }
    if (progress > endFraction) {
      return endValue;
    }
    // If both fractions are equal and progress equals them, the division is 0/0 and the result is
    // NaN.
    return (endValue - startValue) * ((progress - startFraction) / (endFraction - startFraction))
        + startValue;
  }

  public static int lerp(
      int startValue,
      int endValue,
      @FloatRange(from = 0.0f, to = 1.0f) float startFraction,
      @FloatRange(from = 0.0f, to = 1.0f) float endFraction,
      @FloatRange(from = 0.0f, to = 1.0f) float progress) {
    if (progress < startFraction) {
      return startValue;
    }
    if (progress > endFraction) {
      return endValue;
    }
    // The math runs in float and the cast truncates toward zero: values 0 to 10 over window 0 to 1
    // at progress 0.55 give (int) 5.5 = 5.
    float start = startValue;
    return (int)
        ((endValue - start) * ((progress - startFraction) / (endFraction - startFraction))
            + start);
  }

  public static float interpolate(
      float startValue, float endValue, @FloatRange(from = 0.0f, to = 1.0f) float fraction) {
    // Unclamped: a fraction of 1.5 overshoots past endValue.
    return (endValue - startValue) * fraction + startValue;
  }

  public static w5.o_2 interpolateShapeAppearance(
      w5.o_2 startShapeAppearanceModel,
      w5.o_2 endShapeAppearanceModel,
      RectF startBounds,
      RectF endBounds,
      @FloatRange(from = 0.0f, to = 1.0f) float startFraction,
      @FloatRange(from = 0.0f, to = 1.0f) float endFraction,
      @FloatRange(from = 0.0f, to = 1.0f) float progress) {

    // Outside the window, the given model itself is returned and no new one is built.
    if (progress < startFraction) {
      return startShapeAppearanceModel;
    } else if (progress > endFraction) {
      return endShapeAppearanceModel;
    }

    return mergeShapeAppearance(
        startShapeAppearanceModel,
        endShapeAppearanceModel,
        startBounds,
        (startCornerSize, endCornerSize) ->
            new w5.a_2(
                lerp(
                    startCornerSize.a(startBounds),
                    endCornerSize.a(endBounds),
                    startFraction,
                    endFraction,
                    progress)));
  }

  /**
   * True if any of the four corner sizes r, t, l or j resolves to a nonzero value within these
   * bounds.
   */
  public static boolean hasRoundedCorners(w5.o_2 shapeAppearanceModel, RectF bounds) {
    return shapeAppearanceModel.r().a(bounds) != 0.0f
        || shapeAppearanceModel.t().a(bounds) != 0.0f
        || shapeAppearanceModel.l().a(bounds) != 0.0f
        || shapeAppearanceModel.j().a(bounds) != 0.0f;
  }

  /**
   * Negative for an inverted rect, where exactly one of width or height is negative.
   */
  public static float area(@NonNull RectF rectF) {
    return rectF.width() * rectF.height();
  }

  /**
   * Replaces each corner size that is not already w5.m_2 with a w5.m_2 holding its resolved size
   * divided by the bounds height. For example, 12 on bounds 48 high gives 0.25; zero height gives
   * infinity, or NaN for a zero corner.
   */
  public static w5.o_2 withRelativeCorners(w5.o_2 shapeAppearanceModel, RectF bounds) {
    return shapeAppearanceModel.y(
        new w5.o_2.c_2() {
          @NonNull
          @Override
          public w5.d_2 a(@NonNull w5.d_2 cornerSize) {
            if (!(cornerSize instanceof w5.m_2)) {
              return new w5.m_2(cornerSize.a(bounds) / bounds.height());
            }
            return cornerSize;
          }
        });
  }

  public static Shader createLinearGradient(@ColorInt int colorInt) {
    // Both ends use the same color, so the shader paints one flat color everywhere.
    return new LinearGradient(0f, 0f, 0f, 0f, colorInt, colorInt, Shader.TileMode.CLAMP);
  }

  public static void drawScaledWithAlpha(
      Canvas canvas,
      Rect viewBounds,
      float translationX,
      float translationY,
      float scale,
      int alphaThreshold,
      CanvasDrawer canvasDrawer) {
    // An alpha of 0 or below draws nothing and leaves the canvas untouched.
    if (alphaThreshold <= 0) {
      return;
    }
    int saveCount = canvas.save();
    canvas.translate(translationX, translationY);
    canvas.scale(scale, scale);
    // At 255 or above no layer is saved; values in between get a layer clipped to viewBounds in
    // the already translated and scaled coordinates.
    if (alphaThreshold < 255) {
      TransitionUtils.saveLayerWithAlpha(canvas, viewBounds, alphaThreshold);
    }
    canvasDrawer.draw(canvas);
    // Restoring to the count from save also pops the alpha layer, undoing the translate, scale and
    // layer together.
    canvas.restoreToCount(saveCount);
  }

  public static w5.o_2 mergeShapeAppearance(
      w5.o_2 startShapeAppearanceModel,
      w5.o_2 endShapeAppearanceModel,
      RectF bounds,
      ValueMerger merger) {

    // The builder comes from the start model if it has any rounded corner within bounds, otherwise
    // from the end model. Non-corner attributes come from that model, while all four corners are
    // overwritten below: e from r, f from t, h from j and g from l.
    boolean useStartAsTarget = hasRoundedCorners(startShapeAppearanceModel, bounds);
    w5.o_2.b_2 builder =
        useStartAsTarget ? startShapeAppearanceModel.v() : endShapeAppearanceModel.v();

    builder.e = merger.merge(startShapeAppearanceModel.r(), endShapeAppearanceModel.r());
    builder.f = merger.merge(startShapeAppearanceModel.t(), endShapeAppearanceModel.t());
    builder.h = merger.merge(startShapeAppearanceModel.j(), endShapeAppearanceModel.j());
    builder.g = merger.merge(startShapeAppearanceModel.l(), endShapeAppearanceModel.l());

    return new w5.o_2(builder);
  }

  public static RectF getViewBounds(View view) {
    // Uses coordinates relative to the parent, unlike getBoundsOnScreen.
    return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
  }

  public static Rect getViewRect(View view) {
    return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
  }

  public static RectF getBoundsOnScreen(View view) {
    final int[] loc = new int[2];
    view.getLocationOnScreen(loc);
    // Offsets the view's width and height from its on-screen position reported by
    // getLocationOnScreen.
    return new RectF(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
  }

  public static View requireAncestorById(View view, @IdRes int id) {
    // The name is resolved up front for the error message; getResourceName throws if id is not a
    // known resource.
    String idString = view.getResources().getResourceName(id);
    ViewParent parent;

    // Checks the view itself first, then walks up through parents while they are Views, stopping
    // at the first parent that is not a View.
    while (view != null) {
      if (view.getId() == id) {
        return view;
      }
      parent = view.getParent();
      view = parent instanceof View ? (View) parent : null;
    }
    throw new IllegalArgumentException(idString + " is not a valid ancestor");
  }

  public static View findRequiredView(View view, @IdRes int id) {
    // Searches the view and its descendants first; only if none matches does it look at ancestors,
    // throwing if neither has the id.
    View foundView = view.findViewById(id);
    if (foundView != null) {
      return foundView;
    }
    return requireAncestorById(view, id);
  }
}
