package app.core;

/** The keyboard's saved-texts panel as RowAdapter kind 1 sees it. */
public interface ListStore {
   PanelPalette getPalette();

   void onItemClick(SavedText item);
}
