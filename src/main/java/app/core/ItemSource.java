package app.core;

/** A panel listing plain text items (RowAdapter kind 2). */
public interface ItemSource {
   PanelPalette getPalette();

   /**
    * Called with the tapped item's text.
    */
   void onItemSelected(String item);
}
