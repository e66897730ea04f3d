package app.core;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Implemented by views whose shape can be set from a {@link ShapeModel}.
 */
public interface ShapeAppearanceHolder {

  /** Set the {@link ShapeModel} to apply to the view. */
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
