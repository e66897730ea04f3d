/*
 * RecyclerView row holder for a decor list entry: it keeps the adapter that created it and looks
 * up the root, name and preview views once at construction, so binding need not search the view
 * tree again.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;

public final class DecorViewHolder extends RecyclerView.ViewHolder {
    public final DecorAdapter adapter;
    public static final int $stable = 0;

    public final TextView nameView;

    public final TextView previewView;

    public final View decorRoot;

    public DecorViewHolder(DecorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.decorRoot = view.findViewById(R.id.decor_root);
        this.nameView = (TextView) view.findViewById(R.id.decor_name);
        this.previewView = (TextView) view.findViewById(R.id.decor_preview);
    }
}
