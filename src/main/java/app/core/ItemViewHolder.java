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

    public ItemViewHolder(ClipPanelView clipPanelView, FrameLayout frameLayout, TextView textView, ImageView imageView, ImageView imageView2) {
        super(frameLayout);
        this.presenter = clipPanelView;
        this.container = frameLayout;
        this.titleView = textView;
        this.iconView = imageView;
        this.badgeView = imageView2;

        // Existing layout params are kept. Without any, the row gets width -1 and height -2, the
        // framework's match-parent and wrap-content values, so it spans the list and fits its
        // content.
        final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();

        final ViewGroup.LayoutParams params;
        if (layoutParams == null) {
            params = new RecyclerView.LayoutParams(-1, -2);
        } else {
            params = layoutParams;
        }

        frameLayout.setLayoutParams(params);
    }
}
