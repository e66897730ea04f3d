package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A character panel of the keyboard: CharacterPanelView holds its tab strip, grid and bottom row, for
 * the symbols (SymbolPanelView) and for the emoji. A tapped emoji is committed and put first in the
 * recent emojis (ClickHandler kind 8), kept in "typa_ui_prefs" under "recentEmojis", newest first,
 * joined by \u0001, at most 40.
 */
public abstract class EmojiPanelView extends LinearLayout implements TabController {
   public Bridge bridge;
   public KeyboardTheme theme;
   public Typeface emojiTypeface;
   public final PanelPalette palette = new ThemePalette();
   public EmojiPanelView(Context context) {
      super(context);
   }

   public static List<String> readRecentEmojis(Context context) {
      String recent = prefs(context).getString("recentEmojis", "");
      List<String> emojis = new ArrayList<>();
      for (String emoji : recent.split("\u0001")) {
         if (emoji.length() > 0) {
            emojis.add(emoji);
         }
      }
      return emojis;
   }

   public static SharedPreferences prefs(Context context) {
      return context.getApplicationContext().getSharedPreferences("typa_ui_prefs", Context.MODE_PRIVATE);
   }

   public void selectTab(int index) {
      new ChoiceClickListener(this, index, 2).onClick(null);
   }

   public void onSymbolClick(String emoji) {
      new ClickHandler(this, emoji, 8).onClick(null);
   }

   /** The emoji cells take the theme's normal key colours. */
   public final class ThemePalette implements PanelPalette {
      @Override
      public int textColor() {
         return theme.getNormalLabelColor();
      }

      @Override
      public int secondaryTextColor() {
         return theme.getNormalHintColor();
      }

      @Override
      public int backgroundColor() {
         return theme.getBackgroundColor();
      }

      @Override
      public int surfaceColor() {
         return theme.getNormalKeyColor();
      }

      @Override
      public int pressedColor() {
         return PanelViews.rippleColor(theme);
      }
   }
}
