/*
 * Binds the fancy text list: each row shows a style's name and the panel's sample text run through
 * FancyText with that style's alphabet, in the panel theme's hint and label colours, and a tap on
 * the row goes to a ClickHandler of kind 11 holding the panel and the style.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;

import java.util.List;

/**
 * The fancy text panel's rows: each style's name and the panel's sample text in that style.
 */
public final class DecorAdapter extends RecyclerView.Adapter<DecorViewHolder> {
    public final StylePanelView panel;
    public final List<TextStyle> styles;

    public DecorAdapter(StylePanelView panel, List<TextStyle> styles) {
        this.panel = panel;
        this.styles = styles;
    }

    @Override
    public DecorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new DecorViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decor, parent, false));
    }

    @Override
    public void onBindViewHolder(DecorViewHolder holder, int position) {
        TextStyle style = styles.get(position);
        holder.nameView.setText(style.name);
        // Colours and the click listener are set again on every bind, since a recycled holder may
        // still carry an earlier style's row.
        holder.nameView.setTextColor(panel.theme.getNormalHintColor());
        holder.previewView.setText(FancyText.INSTANCE.getStyledText(panel.sampleText, style.alphabet));
        holder.previewView.setTextColor(panel.theme.getNormalLabelColor());
        holder.decorRoot.setOnClickListener(new ClickHandler(panel, style, 11));
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }
}
