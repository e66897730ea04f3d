/*
 * Binds each theme of activity.themes into a ThemeViewHolder inflated from item_theme. The list,
 * the repository and the preview files are all reached through the activity, so after they change
 * notifyChanged redraws every card. Each bind reads the purchase state, the current theme id and
 * any preview file afresh.
 */
package app.core;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.ThemeStoreActivity;

import java.io.File;

/**
 * The theme store's grid: one card per theme in activity.themes, showing its name, a crown and
 * price for a premium theme, a check on the theme in use, and its preview image or, without one,
 * its colours. A tap opens the theme's preview dialog with apply or buy.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {
    public final ThemeStoreActivity activity;
    public final int mode;

    public ThemeAdapter(ThemeStoreActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return activity.themes.size();
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        KeyboardTheme theme = (KeyboardTheme) activity.themes.get(position);
        // A theme counts as owned only when it has a sku that DeviceIdProvider reports as bought;
        // a theme without a sku is never owned.
        boolean owned = theme.sku != null && DeviceIdProvider.INSTANCE.isSkuPurchased(activity, theme.sku);
        holder.txtName.setText(theme.nameFa);
        holder.crown.setVisibility(theme.isPremium ? View.VISIBLE : View.GONE);
        // A theme that is not premium shows free whatever its ownership; a premium one shows owned
        // or premium according to the purchase check.
        holder.txtPrice.setText(!theme.isPremium ? R.string.store_free : owned ? R.string.store_owned : R.string.store_premium);
        // INVISIBLE, not GONE, so the check keeps its space and the card's layout does not shift
        // between the theme in use and the others.
        holder.checkCurrent.setVisibility(theme.id.equals(activity.repository.settings().getThemeId()) ? View.VISIBLE : View.INVISIBLE);
        holder.applySwatchBackground(holder.swatch, theme.getBackgroundColor(), theme);
        File previewFile = activity.findPreviewFile(theme.id);
        // The preview is scaled to half the screen width in pixels, e.g. 540 on a 1080-pixel-wide
        // screen. No preview file and a null bitmap both lead to the colour swatches below.
        Bitmap preview = previewFile == null ? null : activity.loadScaledBitmap(previewFile, activity.getResources().getDisplayMetrics().widthPixels / 2, true);
        holder.imgPreview.setVisibility(preview != null ? View.VISIBLE : View.GONE);
        // Exactly one of the image and the colour key preview is visible for each card.
        holder.previewKeys.setVisibility(preview != null ? View.GONE : View.VISIBLE);
        if (preview != null) {
            holder.imgPreview.setImageBitmap(preview);
        } else {
            holder.applySwatchBackground(holder.keyPreview1, theme.getNormalKeyColor(), theme);
            holder.applySwatchBackground(holder.keyPreview2, theme.pinnedColor(), theme);
            holder.applySwatchBackground(holder.keyPreview3, theme.accentColor, theme);
        }
        // A fresh ClickHandler of kind 1 with this theme is set on each bind, because a holder is
        // reused for other positions.
        holder.itemView.setOnClickListener(new ClickHandler(activity, theme, 1));
    }
}
