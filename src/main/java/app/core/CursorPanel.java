/*
 * Builds a themed cursor and clipboard panel as a vertical stack of three equal-height rows, each
 * holding four equal-width icon buttons. Each button is bound to an ActionRunnable created with
 * this panel and its own integer code. The panel starts with the theme found under "ios_light".
 * setTheme swaps the theme, repaints the background and rebuilds every row so the buttons pick up
 * the new colors.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CursorPanel extends LinearLayout {
    public KeyboardTheme theme;
    public final Bridge bridge;

    public CursorPanel(Context context, Bridge bridge) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
        // This fixed theme stays in use until setTheme is called.
        this.theme = ThemeLoader.findTheme(context, "ios_light");
        setOrientation(LinearLayout.VERTICAL);
        KeyboardTheme theme = this.theme;
        Intrinsics.checkNotNullParameter(theme, "theme");
        setBackgroundColor(theme.getBackgroundColor());
        // Converts 6 dp to whole pixels for all four sides, e.g. 12 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        buildRows();
    }

    public final void buildRows() {
        // Clearing first makes repeated calls replace the rows instead of adding a second set.
        removeAllViews();
        // Three rows of four buttons; the codes passed to ActionRunnable run 3 to 11 across the
        // rows, then 0 to 2 on the last three buttons.
        for (List list : (List<List>) CollectionsKt.<List>listOf(CollectionsKt.listOf(new PanelButton("ic_select_all", R.string.panel_cursor_select_all, new ActionRunnable(this, 3)), new PanelButton("ic_arrow_up", R.string.panel_cursor_up, new ActionRunnable(this, 4)), new PanelButton("ic_home_start", R.string.panel_cursor_home, new ActionRunnable(this, 5)), new PanelButton("ic_copy", R.string.panel_cursor_copy, new ActionRunnable(this, 6))), CollectionsKt.listOf(new PanelButton("ic_cursor_left", R.string.panel_cursor_left, new ActionRunnable(this, 7)), new PanelButton("ic_arrow_down", R.string.panel_cursor_down, new ActionRunnable(this, 8)), new PanelButton("ic_cursor_right", R.string.panel_cursor_right, new ActionRunnable(this, 9)), new PanelButton("ic_cut", R.string.panel_cursor_cut, new ActionRunnable(this, 10))), CollectionsKt.listOf(new PanelButton("ic_home_start", R.string.panel_saved_start, new ActionRunnable(this, 11)), new PanelButton("ic_home_end", R.string.panel_cursor_end, new ActionRunnable(this, 0)), new PanelButton("ic_paste", R.string.panel_cursor_paste, new ActionRunnable(this, 1)), new PanelButton("ic_close", R.string.panel_close, new ActionRunnable(this, 2))))) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (PanelButton panelButton : (List<PanelButton>) list) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Each button takes its icon name and string-resource label from the PanelButton
                // and its tint from the current theme's normal label color.
                ImageButton button = Utils.createIconButton(context, this.theme, panelButton.iconName, this.theme.getNormalLabelColor(), getContext().getString(panelButton.labelId), panelButton.action);
                // Gives a 3 dp gap on each side of every button.
                int margin = Utils.dpToPx(getContext(), 3.0f);
                // Zero width with weight 1 splits the row width evenly among the four buttons.
                LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
                layoutParams.setMarginStart(margin);
                layoutParams.setMarginEnd(margin);
                row.addView(button, layoutParams);
            }
            // Zero height with weight 1 gives the three rows equal height.
            LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
            // Each row gets 3 dp above and below.
            rowParams.bottomMargin = rowParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getContext().getResources().getDisplayMetrics());
            addView(row, rowParams);
        }
    }

    public final void setTheme(KeyboardTheme theme) {
        Intrinsics.checkNotNullParameter(theme, "t");
        this.theme = theme;
        setBackgroundColor(theme.getBackgroundColor());
        // Rebuilding is needed because the existing buttons were built with the old theme's
        // colors.
        buildRows();
    }
}
