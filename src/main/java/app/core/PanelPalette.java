package app.core;

/** The colours a keyboard panel's rows are drawn in. */
public interface PanelPalette {
   /**
    * Each colour is an Android colour int, packed as ARGB.
    */
   int textColor();

   int secondaryTextColor();

   int backgroundColor();

   int surfaceColor();

   int pressedColor();
}
