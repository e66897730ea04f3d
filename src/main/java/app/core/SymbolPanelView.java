package app.core;

import android.content.Context;

/** The keyboard's symbols panel: a tapped symbol is committed with the key feedback (ClickHandler kind 10), not kept as recent. */
public abstract class SymbolPanelView extends EmojiPanelView {
   public SymbolPanelView(Context context) {
      super(context);
   }

   @Override
   public void onSymbolClick(String symbol) {
      // No view is passed. ClickHandler kind 10 commits the symbol.
      new ClickHandler(this, symbol, 10).onClick(null);
   }
}
