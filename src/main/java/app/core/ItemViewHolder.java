package app.core;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemViewHolder extends ViewHolder {

    public static final int DEFAULT_VALUE = 0;

    public final TextView titleView;

    public final ImageView iconView;

    public final ImageView badgeView;

    public final ClipPanelView presenter;

    public final FrameLayout container;

    public ItemViewHolder(ClipPanelView presenter, FrameLayout container, TextView titleView, ImageView iconView, ImageView badgeView) {
        super(container);
        this.presenter = presenter;
        this.container = container;
        this.titleView = titleView;
        this.iconView = iconView;
        this.badgeView = badgeView;

        // Existing layout params are kept. Without any, the row matches the parent's width and
        // wraps its content's height, so it spans the list and fits its content.
        final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

        final ViewGroup.LayoutParams params;
        if (layoutParams == null) {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        } else {
            params = layoutParams;
        }

        container.setLayoutParams(params);
    }
}
