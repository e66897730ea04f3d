package app.core;

import java.util.List;

/** A tab of a character panel: its label and its characters. */
public final class CharacterSet implements TabPage {
   public final String name;
   public final List<String> chars;

   public CharacterSet(String name, List<String> chars) {
      this.name = name;
      this.chars = chars;
   }

   /**
    * Returns chars itself, so the tab page and the set share one list.
    */
   @Override
   public List<String> getItems() {
      return chars;
   }
}
