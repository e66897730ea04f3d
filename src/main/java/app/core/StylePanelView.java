/*
 * Builds the fancy text panel as a vertical layout: a top row with a close button and a title,
 * then a list that takes the rest of the height. The styles come from FancyText's style names,
 * each name pair turned into a TextStyle in the same order. The list's DecorAdapter gets the panel
 * itself along with the styles, so it can reach the bridge and the sample text. Every colour on
 * the panel comes from the one theme looked up when the panel is built.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The fancy text panel: the FancyText styles, each shown on the sample text. Picking one puts
 * the editor's text (or, in an empty editor, the sample) in that style in place of the text.
 */
public final class StylePanelView extends LinearLayout {
    public final Bridge bridge;
    public KeyboardTheme theme;
    public final String sampleText = "Typa";
    public final RecyclerView list;

    public StylePanelView(Context context, Bridge bridge) {
        super(context);
        this.bridge = bridge;
        // The theme is looked up by the fixed id "ios_light", not read from the settings; the
        // background, close icon tint and title colour all take their colours from it.
        this.theme = ThemeLoader.findTheme(context, "ios_light");
        setOrientation(VERTICAL);
        setBackgroundColor(theme.getBackgroundColor());

        LinearLayout topRow = new LinearLayout(context);
        topRow.setOrientation(HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.ic_close);
        close.setColorFilter(theme.getNormalLabelColor());
        close.setContentDescription(context.getString(R.string.panel_close));
        int pad = ViewUtils.dp(context, 10f);
        close.setPadding(pad, pad, pad, pad);
        // Closing only asks the bridge to hide the panel; the panel has no state of its own to
        // reset.
        close.setOnClickListener(view -> bridge.hidePanel());
        topRow.addView(close, new LayoutParams(ViewUtils.dp(context, 44f), ViewUtils.dp(context, 44f)));
        TextView title = new TextView(context);
        title.setText(R.string.fancy_title);
        title.setTextColor(theme.getNormalLabelColor());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // Width 0 with weight 1 lets the title take all the width that the 44 dp close button
        // leaves, with height -2 (WRAP_CONTENT).
        topRow.addView(title, new LayoutParams(0, -2, 1f));
        addView(topRow, new LayoutParams(-1, -2));

        List<TextStyle> styles = new ArrayList<>();
        for (Pair<String, String> entry : FancyText.INSTANCE.getStyleNames()) {
            styles.add(new TextStyle(entry.getFirst(), entry.getSecond()));
        }
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new DecorAdapter(this, styles));
        // Height 0 with weight 1 makes the list fill whatever height the top row leaves, and it
        // scrolls within that space.
        addView(list, new LayoutParams(-1, 0, 1f));
    }
}
