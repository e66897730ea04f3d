/*
 * Static one-line forwards to TextView and View calls for layout direction, text direction, text
 * locale and start/end-relative compound drawables. None of them keeps state, so they can be
 * called in any order on any view.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public abstract class TextViewCompat {

  public static Drawable[] getRelativeDrawables(TextView text) {
    // The array comes back ordered start, top, end, bottom, the same order the setters below take.
    return text.getCompoundDrawablesRelative();
  }

  public static int getLayoutDirection(View view) {
    return view.getLayoutDirection();
  }

  public static int getTextDirection(View view) {
    return view.getTextDirection();
  }

  public static Locale getTextLocale(TextView text) {
    return text.getTextLocale();
  }

  public static void setRelativeDrawables(TextView text, Drawable start, Drawable top, Drawable end, Drawable bottom) {
    text.setCompoundDrawablesRelative(start, top, end, bottom);
  }

  /**
   * The ints are drawable resource IDs rather than drawables; passing 0 for a side leaves that
   * side without a drawable.
   */
  public static void setRelativeDrawablesWithIntrinsicBoundsInts(TextView text, int start, int top, int end, int bottom) {
    text.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
  }

  public static void setRelativeDrawablesWithIntrinsicBounds(TextView text, Drawable start, Drawable top, Drawable end, Drawable bottom) {
    text.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
  }

  /**
   * Expects one of the View text direction constants, the same kind of value that getTextDirection
   * returns.
   */
  public static void setTextDirectionValue(View view, int direction) {
    view.setTextDirection(direction);
  }
}
