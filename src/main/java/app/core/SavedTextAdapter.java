package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SavedTextsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The rows of the saved texts screen, by slot. A row click hands its text to onEdit; the row's
 * clear button hands it to onClear. A cleared slot shows as empty.
 */
public final class SavedTextAdapter extends RecyclerView.Adapter<SavedTextAdapter.RowHolder> {
    public final SavedTextsActivity activity;
    public final Function1 onEdit;
    public final Function1 onClear;
    public final ArrayList<SavedText> items = new ArrayList<>();

    public SavedTextAdapter(SavedTextsActivity activity, Function1 onEdit, Function1 onClear) {
        this.activity = activity;
        this.onEdit = onEdit;
        this.onClear = onClear;
    }

    public final void setItems(List<SavedText> texts) {
        items.clear();
        items.addAll(texts);
        // The whole list is replaced and every row is rebound, with no per-item diff.
        notifyDataSetChanged();
    }

    /** Moves one row, as a drag does. */
    public final void moveItem(int from, int to) {
        // remove shifts the later rows up before add, so to is an index into the shortened list.
        // Moving 0 to 2 in [a, b, c] gives [b, c, a].
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_text, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        SavedText text = items.get(position);
        String content = text.getContent();
        // A blank title falls back to the start of the content; a cleared slot has neither.
        String title = text.getTitle();
        // trim() makes a title of only spaces count as blank.
        if (title.trim().isEmpty()) {
            title = content.trim().isEmpty() ? activity.getString(R.string.saved_empty_slot)
                    : content.substring(0, Math.min(18, content.length()));
        }
        holder.titleView.setText(title);
        // Newlines become spaces so a multi-line text shows on one line.
        holder.contentView.setText(content.replace("\n", " ").trim());
        // The listeners are set again on every bind because holders are reused for other rows.
        holder.itemView.setOnClickListener(v -> onEdit.invoke(text));
        holder.clearButton.setOnClickListener(v -> onClear.invoke(text));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView contentView;
        public final ImageButton clearButton;

        public RowHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.savedTitle);
            contentView = view.findViewById(R.id.savedContent);
            clearButton = view.findViewById(R.id.btnClear);
        }
    }
}
