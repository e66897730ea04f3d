/*
 * A keyboard panel that shows symbol sets: a horizontally scrolling strip of category tabs on top,
 * a grid of characters in the middle and a bottom row with close and backspace keys. The
 * constructor builds these three children in that order, and setTheme depends on the bottom row
 * being the last child. The tabs come from getTabs and selectedIndex chooses the highlighted tab
 * and the set fed to the shared RowAdapter. A main-thread Handler holds pendingRunnable, which is
 * cancelled when the view leaves the window.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public class CharacterPanelView extends SymbolPanelView {
   public static final int STABILITY = 0;
   public final List categories;
   public final RowAdapter adapter;
   public final LinearLayout tabContainer;
   public final Handler handler;
   /**
    * Index into getTabs of the category being shown; the constructor loads this category into the
    * grid, starting at 0.
    */
   public int selectedIndex = 0;
   /**
    * Runnable posted on handler, kept so onDetachedFromWindow can cancel it.
    */
   public RepeatAction pendingRunnable;
   public final RecyclerView gridView;

   /**
    * Starts from the ios_light theme; the grid adapter is created before the views that use it.
    */
   public CharacterPanelView(Context context, Bridge bridge) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(bridge, "bridge");
      this.bridge = bridge;
      theme = ThemeLoader.findTheme(context, "ios_light");
      categories = SymbolSets.SYMBOL_SETS;
      adapter = new RowAdapter(this);
      this.setOrientation(LinearLayout.VERTICAL);
      this.setBackgroundColor(PanelViews.panelBackgroundColor(theme));
      LinearLayout tabs = new LinearLayout(context);
      tabs.setOrientation(LinearLayout.HORIZONTAL);
      tabContainer = tabs;
      HorizontalScrollView scrollView = new HorizontalScrollView(context);
      scrollView.setHorizontalScrollBarEnabled(false);
      scrollView.addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
      this.addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, PanelViews.dpToPx(context, 42.0F)));
      RecyclerView recyclerView = new RecyclerView(context, null);
      int widthPixels = this.getContext().getResources().getDisplayMetrics().widthPixels;
      Context currentContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(currentContext, "getContext(...)");
      // The column count is screen width divided by a 46dp cell, clamped to 6 through 10; for
      // example, a 1440-pixel screen at density 2 has 92-pixel cells, 15 columns and is clamped to
      // 10, and a non-positive cell size falls back to 7.
      int cellSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46.0F, currentContext.getResources().getDisplayMetrics());
      int spanCount;
      if (cellSize <= 0) {
         spanCount = 7;
      } else {
         spanCount = RangesKt.coerceIn(widthPixels / cellSize, 6, 10);
      }

      recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
      recyclerView.setAdapter(adapter);
      recyclerView.setClipToPadding(false);
      recyclerView.setPadding(PanelViews.dpToPx(context, 4.0F), PanelViews.dpToPx(context, 4.0F), PanelViews.dpToPx(context, 4.0F), PanelViews.dpToPx(context, 4.0F));
      gridView = recyclerView;
      // Height 0 with weight 1 lets the grid take whatever height the tab strip and bottom row
      // leave.
      this.addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
      // Added last; setTheme removes the last child to replace this row.
      this.addView(this.createBackspaceRow(context));
      this.populateTabs();
      // Fills the grid with the characters of the selected category before the view is shown.
      adapter.setItems(((CharacterSet)getTabs().get(selectedIndex)).chars);
      handler = new Handler(Looper.getMainLooper());
   }

   public final LinearLayout createBackspaceRow(Context context) {
      LinearLayout row = new LinearLayout(context);
      row.setOrientation(LinearLayout.HORIZONTAL);
      // Forced left-to-right so the close button stays on the left and backspace on the right even
      // under a right-to-left layout.
      row.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
      row.setPadding(PanelViews.dpToPx(context, 4.0F), PanelViews.dpToPx(context, 2.0F), PanelViews.dpToPx(context, 4.0F), PanelViews.dpToPx(context, 4.0F));
      // The close button fills the remaining width; backspace has a fixed 72dp width.
      TextView closeButton = PanelViews.createActionButton(context, theme, "بستن", new SwitchToggleAction(10, this));
      ViewGroup.MarginLayoutParams closeParams = new LinearLayout.LayoutParams(0, PanelViews.dpToPx(context, 42.0F), 1.0F);
      closeParams.setMarginEnd(PanelViews.dpToPx(context, 4.0F));
      row.addView(closeButton, closeParams);
      KeyboardTheme currentTheme = theme;
      View backspaceKey = PanelViews.createIconKey(context, currentTheme, "ic_backspace", currentTheme.getNormalLabelColor(), context.getString(R.string.panel_emoji_backspace), DeleteAction.INSTANCE);
      backspaceKey.setOnTouchListener(new TouchHandler(2, this));
      row.addView(backspaceKey, new LinearLayout.LayoutParams(PanelViews.dpToPx(context, 72.0F), PanelViews.dpToPx(context, 42.0F)));
      return row;
   }

   @Override
   public final void onDetachedFromWindow() {
      // Cancels the pending posted action so it cannot run after detach.
      RepeatAction pending = pendingRunnable;
      if (pending != null) {
         handler.removeCallbacks(pending);
      }

      pendingRunnable = null;
      super.onDetachedFromWindow();
   }

   /**
    * Rebuilds every tab from scratch, so it can be called again after a theme or selection change.
    */
   public final void populateTabs() {
      ViewGroup tabs = tabContainer;
      tabs.removeAllViews();
      int index = 0;

      for (Iterator iterator = getTabs().iterator(); iterator.hasNext(); ++index) {
         CharacterSet category = (CharacterSet)iterator.next();
         TextView tab = new TextView(this.getContext());
         tab.setText(category.name);
         tab.setTextSize(14.0F);
         tab.setGravity(Gravity.CENTER);
         tab.setTypeface(Typeface.DEFAULT_BOLD);
         tab.setContentDescription(category.name);
         Context tabContext = tab.getContext();
         Intrinsics.checkNotNullExpressionValue(tabContext, "getContext(...)");
         int horizontalPadding = PanelViews.dpToPx(tabContext, 12.0F);
         tabContext = tab.getContext();
         Intrinsics.checkNotNullExpressionValue(tabContext, "getContext(...)");
         int verticalPadding = PanelViews.dpToPx(tabContext, 6.0F);
         tab.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
         tab.setClickable(true);
         tab.setFocusable(true);
         tab.setSingleLine(true);
         // Each listener receives the position of its own tab.
         tab.setOnClickListener(new ChoiceClickListener(this, index, 2));
         boolean selected = true;
         if (index != selectedIndex) {
            selected = false;
         }

         this.styleTab(tab, selected);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         params.setMarginStart(PanelViews.dpToPx(context, 3.0F));
         context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         params.setMarginEnd(PanelViews.dpToPx(context, 3.0F));
         context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         params.topMargin = PanelViews.dpToPx(context, 5.0F);
         context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         params.bottomMargin = PanelViews.dpToPx(context, 5.0F);
         tabs.addView(tab, params);
      }

   }

   /**
    * Re-creates the tabs and the bottom row so they pick up the new theme's colours, then
    * refreshes the grid adapter.
    */
   public final void setTheme(KeyboardTheme theme) {
      Intrinsics.checkNotNullParameter(theme, "t");
      this.theme = theme;
      this.setBackgroundColor(theme.getBackgroundColor());
      this.populateTabs();
      // Removes the bottom row, which the constructor added as the last child.
      this.removeViewAt(this.getChildCount() - 1);
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      this.addView(this.createBackspaceRow(context));
      adapter.refresh();
   }

   /**
    * A selected tab uses the special-key label colour on the accent colour; other tabs use the
    * normal label and key colours.
    */
   public final void styleTab(TextView tab, boolean selected) {
      RippleDrawable background;
      if (selected) {
         tab.setTextColor(theme.styleFor(KeyKind.SPECIAL).labelColor);
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         KeyboardTheme currentTheme = theme;
         background = PanelViews.createRippleDrawable(context, currentTheme.accentColor, PanelViews.rippleColor(currentTheme), 16.0F);
      } else {
         tab.setTextColor(theme.getNormalLabelColor());
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         background = PanelViews.createRippleDrawable(context, theme.getNormalKeyColor(), PanelViews.rippleColor(theme), 16.0F);
      }

      tab.setBackground(background);
   }
   @Override
   public final int getSelectedIndex() {
      return selectedIndex;
   }

   /**
    * Only stores the index; tabs and grid are not restyled or reloaded here.
    */
   @Override
   public final void setSelectedIndex(int index) {
      selectedIndex = index;
   }

   @Override
   public final ViewGroup getTabStrip() {
      return tabContainer;
   }

   /** The symbol sets; the emoji panel gives its own tabs here. */
   @Override
   public List getTabs() {
      return categories;
   }

   @Override
   public final RowAdapter getListAdapter() {
      return adapter;
   }

   @Override
   public final RecyclerView getListView() {
      return gridView;
   }
}
