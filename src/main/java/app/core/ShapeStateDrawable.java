package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's MaterialShapeDrawable built from its state: the library's constructor
 * from a state and its needsUpdate (pathDirty) flag are private. It keeps the state and the flag and
 * draws nothing.
 */
public class ShapeStateDrawable extends Drawable {
  public final ShapeDrawableState state;
  public boolean needsUpdate;

  public ShapeStateDrawable(ShapeDrawableState state) {
    this.state = state;
  }

  @Override
  public void draw(Canvas canvas) {}

  @Override
  public void setAlpha(int alpha) {
    // Kept on the state, not this drawable, so it travels with getConstantState.
    state.alpha = alpha;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  @Override
  public int getOpacity() {
    // TRANSLUCENT, since nothing is drawn; the view must not treat this area as covered.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public ConstantState getConstantState() {
    return state;
  }
}
