/*
 * Static helpers that read and write a CompoundButton's button tint list and tint blending mode by
 * calling the button's own getters and setters. The class keeps no state, and each call acts only
 * on the button passed in.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public abstract class CompoundButtonTintHelper {
  public static ColorStateList getButtonTintList(CompoundButton button) {
    return button.getButtonTintList();
  }

  public static void setButtonTintList(CompoundButton button,
      ColorStateList buttonTintList) {
    button.setButtonTintList(buttonTintList);
  }

  public static PorterDuff.Mode getButtonTintMode(CompoundButton button) {
    return button.getButtonTintMode();
  }

  public static void setButtonTintMode(CompoundButton button,
      PorterDuff.Mode buttonTintMode) {
    button.setButtonTintMode(buttonTintMode);
  }
}
