/*
 * Lays the panel out top to bottom as a 44 dp close button above a RecyclerView that fills the
 * remaining height. The constructor launches SavedTextsObserveJob in the given scope with this
 * panel. notifyUpdated pushes currentList into the RowAdapter, so currentList must hold the new
 * rows before it is called. Leaving the window cancels that job, and card taps go through
 * ClickHandler kind 9.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.data.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The keyboard's saved-texts panel: the texts of table saved_texts by slot, as cards (RowAdapter
 * kind 1). The list follows the table while the panel is shown; a tapped card's text goes into the
 * editor.
 */
public final class SavedTextsPanelView extends LinearLayout {
   public final Bridge bridge;
   public final KeyboardTheme theme;
   public final SavedTextDao dao;
   /**
    * This is an inner class, so its colours are read from this panel's theme each time they are
    * asked for.
    */
   public final PanelPalette palette = new ThemePalette();
   /**
    * The list starts empty, so no cards show until currentList is replaced and notifyUpdated is
    * called.
    */
   public List currentList = new ArrayList();
   public final RowAdapter adapter;
   public final RecyclerView listView;
   /**
    * The job is kept so that onDetachedFromWindow can cancel it.
    */
   public final Job observeJob;

   public SavedTextsPanelView(Context context, Bridge bridge, KeyboardTheme theme, CoroutineScope scope) {
      super(context);
      this.bridge = bridge;
      this.theme = theme;
      dao = AppDatabase.provider.getDatabase(context).savedTextDao();
      setOrientation(VERTICAL);
      setBackgroundColor(theme.getBackgroundColor());
      int size = PanelViews.dpToPx(context, 44.0F);
      // The close lambda asks the bridge to hide the panel and returns null as its Function0
      // result.
      addView(CommonUtils.createIconButton(context, theme, "ic_close", theme.getNormalLabelColor(),
            context.getString(R.string.panel_close), () -> { bridge.hidePanel(); return null; }), new LayoutParams(size, size));
      adapter = new RowAdapter(this);
      listView = new RecyclerView(context, null);
      listView.setLayoutManager(new LinearLayoutManager(context));
      listView.setAdapter(adapter);
      int padding = PanelViews.dpToPx(context, 4.0F);
      listView.setPadding(padding, padding, padding, padding);
      // With clipping off, cards scroll through the 4 dp padding instead of being cut at its edge.
      listView.setClipToPadding(false);
      // A height of 0 with weight 1 gives the list all the height left below the close button.
      addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
      // The job is launched last, after the adapter and list are set, so anything it does with
      // this panel finds them ready.
      observeJob = KotlinHelpers.launch(scope, (s, continuation) -> new SavedTextsObserveJob(this).run(continuation));
   }

   /** Shows the current list. */
   public static void notifyUpdated(SavedTextsPanelView store) {
      store.adapter.setItems(store.currentList);
   }

   public void onItemClick(SavedText item) {
      // The click is handled by ClickHandler kind 9 with no view.
      new ClickHandler(this, item, 9).onClick(null);
   }

   /** The panel stops following the table once it leaves the keyboard. */
   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      observeJob.cancel(null);
   }

   /** The cards take the theme's normal key colours on the panel's background. */
   public final class ThemePalette implements PanelPalette {
      @Override
      public int textColor() {
         return theme.getNormalHintColor();
      }

      @Override
      public int secondaryTextColor() {
         int color = theme.getNormalHintColor();
         // Keeps the hint colour's hue at alpha 170 of 255, about two thirds opaque: for example
         // 0xFFFFFFFF becomes 0xAAFFFFFF.
         return Color.argb(170, Color.red(color), Color.green(color), Color.blue(color));
      }

      @Override
      public int backgroundColor() {
         return theme.getNormalKeyColor();
      }

      @Override
      public int surfaceColor() {
         return theme.getBackgroundColor();
      }

      @Override
      public int pressedColor() {
         return PanelViews.rippleColor(theme);
      }
   }
}
