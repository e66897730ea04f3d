package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Cursor and clipboard panel laid out as a grid of rows of equal-width icon buttons.
 */
public final class CursorPanel extends LinearLayout {
    public KeyboardTheme theme;
    public final Bridge bridge;

    public CursorPanel(Context context, Bridge bridge) {
        super(context);
        KotlinHelpers.checkParameterNotNull(context, "context");
        KotlinHelpers.checkParameterNotNull(bridge, "bridge");
        this.bridge = bridge;
        // Starts with the "ios_light" theme until setTheme supplies another.
        this.theme = ThemeLoader.findTheme(context, "ios_light");
        setOrientation(1);
        KeyboardTheme theme = this.theme;
        KotlinHelpers.checkParameterNotNull(theme, "theme");
        setBackgroundColor(theme.getBackgroundColor());
        // 6 dp of padding on every side, about 18 px at density 3.
        int applyDimension = (int) TypedValue.applyDimension(1, 6.0f, context.getResources().getDisplayMetrics());
        setPadding(applyDimension, applyDimension, applyDimension, applyDimension);
        buildRows();
    }

    /**
     * Rebuilds all buttons from scratch, so it must run again after any theme change.
     */
    public final void buildRows() {
        removeAllViews();
        // Three rows of four buttons; each ActionRunnable number picks the action run on tap.
        for (List list : (List<List>) CollectionsKt.<List>listOf(CollectionsKt.listOf(new PanelButton("ic_select_all", R.string.panel_cursor_select_all, new ActionRunnable(this, 3)), new PanelButton("ic_arrow_up", R.string.panel_cursor_up, new ActionRunnable(this, 4)), new PanelButton("ic_home_start", R.string.panel_cursor_home, new ActionRunnable(this, 5)), new PanelButton("ic_copy", R.string.panel_cursor_copy, new ActionRunnable(this, 6))), CollectionsKt.listOf(new PanelButton("ic_cursor_left", R.string.panel_cursor_left, new ActionRunnable(this, 7)), new PanelButton("ic_arrow_down", R.string.panel_cursor_down, new ActionRunnable(this, 8)), new PanelButton("ic_cursor_right", R.string.panel_cursor_right, new ActionRunnable(this, 9)), new PanelButton("ic_cut", R.string.panel_cursor_cut, new ActionRunnable(this, 10))), CollectionsKt.listOf(new PanelButton("ic_home_start", R.string.panel_saved_start, new ActionRunnable(this, 11)), new PanelButton("ic_home_end", R.string.panel_cursor_end, new ActionRunnable(this, 0)), new PanelButton("ic_paste", R.string.panel_cursor_paste, new ActionRunnable(this, 1)), new PanelButton("ic_close", R.string.panel_close, new ActionRunnable(this, 2))))) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(0);
            for (PanelButton panelButton : (List<PanelButton>) list) {
                Context context = getContext();
                KotlinHelpers.checkValueNotNull(context, "getContext(...)");
                ImageButton ibBackspace = Utils.createIconButton(context, this.theme, panelButton.iconName, this.theme.getNormalBorderWidth(), getContext().getString(panelButton.labelId), panelButton.action);
                int margin = Utils.dpToPx(getContext(), 3.0f);
                // Zero width with weight 1 splits the row evenly among its buttons.
                LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
                layoutParams.setMarginStart(margin);
                layoutParams.setMarginEnd(margin);
                linearLayout.addView(ibBackspace, layoutParams);
            }
            // Rows share the height evenly and get 3 dp above and below.
            LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 0, 1.0f);
            layoutParams2.bottomMargin = layoutParams2.topMargin = (int) TypedValue.applyDimension(1, 3.0f, getContext().getResources().getDisplayMetrics());
            addView(linearLayout, layoutParams2);
        }
    }

    /**
     * Updates the background and rebuilds the buttons, since they take their colours at creation.
     */
    public final void setTheme(KeyboardTheme keyboardTheme) {
        KotlinHelpers.checkParameterNotNull(keyboardTheme, "t");
        this.theme = keyboardTheme;
        setBackgroundColor(keyboardTheme.getBackgroundColor());
        buildRows();
    }
}
