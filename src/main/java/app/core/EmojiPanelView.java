package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard's emoji panel. EmojiPanelView2 holds the rest of it: the tab strip, the grid and
 * the bottom row. A tapped emoji is committed and put first in the recent emojis, which are kept
 * in "typa_ui_prefs" under "recentEmojis", newest first, joined by \u0001, at most 40.
 */
public abstract class EmojiPanelView extends LinearLayout implements TabController {
   public Bridge bridge;
   public KeyboardTheme theme;
   public Typeface emojiTypeface;
   public final PanelPalette palette = new ThemePalette();
   // The recent tab's items; a tap updates them, so the tab shows them when it is selected again.
   public final ArrayList<String> recentEmojis;

   public EmojiPanelView(Context context) {
      super(context);
      recentEmojis = new ArrayList<>(readRecentEmojis(context));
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
      return context.getApplicationContext().getSharedPreferences("typa_ui_prefs", 0);
   }

   public void selectTab(int index) {
      new ClickHandler2(this, index, 2).onClick(null);
   }

   public void onSymbolClick(String emoji) {
      bridge.commitText(emoji);
      if (emoji.length() != 0) {
         recentEmojis.remove(emoji);
         recentEmojis.add(0, emoji);
         // keep at most 40 recent emojis
         while (recentEmojis.size() > 40) {
            recentEmojis.remove(recentEmojis.size() - 1);
         }
         prefs(getContext()).edit().putString("recentEmojis", String.join("\u0001", recentEmojis)).apply();
      }
   }

   /** The emoji cells take the theme's normal key colours. */
   public final class ThemePalette implements PanelPalette {
      @Override
      public int textColor() {
         return theme.getNormalBorderWidth();
      }

      @Override
      public int secondaryTextColor() {
         return theme.getNormalTextColor();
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
         return Intrinsics.rippleColor(theme);
      }
   }
}
