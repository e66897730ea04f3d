/*
 * Shared drawing state for a Material shape drawable, covering fill, stroke, tint, ripple, alpha,
 * scale, elevation, offsets, insets, padding and paint style. One constructor starts from a
 * ShapeAppearanceModel with defaults, and the other copies an existing state. newDrawable builds a
 * ShapeStateDrawable from this state and sets its needsUpdate flag.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeDrawableState extends Drawable.ConstantState {
   public ColorStateList fillColor;
   public ColorStateList strokeColor;
   public float strokeWidth;
   public ColorStateList tintColor;
   public ColorStateList rippleColor;
   public PorterDuff.Mode tintMode;
   public int alpha;
   public ShapeAppearanceModel shapeAppearance;
   public ElevationOverlayProvider elevationOverlay;
   public Rect padding;
   public float scaleX;
   public float scaleY;
   public float elevation;
   public float offsetX;
   public float offsetY;
   public int insetLeft;
   public int insetTop;
   public int insetRight;
   public int insetBottom;
   public boolean clipToOutline;
   public Paint.Style paintStyle;

   /**
    * Defaults are written first, then overwritten from other, so the result matches other field
    * for field. Colors, shape model and overlay are shared references. Padding gets its own Rect,
    * so changing one state's padding leaves the other alone, and it stays null when other.padding
    * is null. A null other throws NullPointerException at the first read.
    */
   public ShapeDrawableState(ShapeDrawableState other) {
      this.fillColor = null;
      this.strokeColor = null;
      this.tintColor = null;
      this.rippleColor = null;
      this.tintMode = PorterDuff.Mode.SRC_IN;
      this.padding = null;
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.alpha = 255;
      this.elevation = 0.0F;
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      this.insetLeft = 0;
      this.insetTop = 0;
      this.insetRight = 0;
      this.insetBottom = 0;
      this.clipToOutline = false;
      this.paintStyle = Paint.Style.FILL_AND_STROKE;
      this.shapeAppearance = other.shapeAppearance;
      this.elevationOverlay = other.elevationOverlay;
      this.strokeWidth = other.strokeWidth;
      this.fillColor = other.fillColor;
      this.strokeColor = other.strokeColor;
      this.tintMode = other.tintMode;
      this.rippleColor = other.rippleColor;
      this.alpha = other.alpha;
      this.scaleX = other.scaleX;
      this.insetRight = other.insetRight;
      this.insetLeft = other.insetLeft;
      this.clipToOutline = other.clipToOutline;
      this.scaleY = other.scaleY;
      this.elevation = other.elevation;
      this.offsetX = other.offsetX;
      this.offsetY = other.offsetY;
      this.insetTop = other.insetTop;
      this.insetBottom = other.insetBottom;
      this.tintColor = other.tintColor;
      this.paintStyle = other.paintStyle;
      if (other.padding != null) {
         this.padding = new Rect(other.padding);
      }

   }

   @Override
   public final int getChangingConfigurations() {
      // Returning 0 declares no configuration changes that this state depends on.
      return 0;
   }

   @Override
   public Drawable newDrawable() {
      ShapeStateDrawable drawable = new ShapeStateDrawable(this);
      // Each call returns a new ShapeStateDrawable built from this state, with needsUpdate set to
      // true.
      drawable.needsUpdate = true;
      return drawable;
   }

   /**
    * Only shapeAppearance is set; elevationOverlay stays null and everything else keeps the defaults.
    */
   public ShapeDrawableState(ShapeAppearanceModel shapeAppearance) {
      // These defaults match the ones the copy constructor writes first: SRC_IN tint mode, full
      // alpha 255, unit scale, zero offsets and insets, and FILL_AND_STROKE style.
      this.fillColor = null;
      this.strokeColor = null;
      this.tintColor = null;
      this.rippleColor = null;
      this.tintMode = PorterDuff.Mode.SRC_IN;
      this.padding = null;
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.alpha = 255;
      this.elevation = 0.0F;
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      this.insetLeft = 0;
      this.insetTop = 0;
      this.insetRight = 0;
      this.insetBottom = 0;
      this.clipToOutline = false;
      this.paintStyle = Paint.Style.FILL_AND_STROKE;
      this.shapeAppearance = shapeAppearance;
      this.elevationOverlay = null;
   }
}
