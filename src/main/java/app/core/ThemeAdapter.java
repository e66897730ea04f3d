package app.core;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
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
        boolean owned = theme.sku != null && DeviceIdProvider.INSTANCE.isSkuPurchased(activity, theme.sku);
        holder.txtName.setText(theme.nameFa);
        holder.crown.setVisibility(theme.isPremium ? View.VISIBLE : View.GONE);
        holder.txtPrice.setText(!theme.isPremium ? R.string.store_free : owned ? R.string.store_owned : R.string.store_premium);
        holder.checkCurrent.setVisibility(theme.id.equals(activity.repository.settings().getThemeId()) ? View.VISIBLE : View.INVISIBLE);
        holder.applySwatchBackground(holder.swatch, theme.getBackgroundColor(), theme);
        File previewFile = activity.findPreviewFile(theme.id);
        Bitmap preview = previewFile == null ? null : activity.loadScaledBitmap(previewFile, activity.getResources().getDisplayMetrics().widthPixels / 2, true);
        holder.imgPreview.setVisibility(preview != null ? View.VISIBLE : View.GONE);
        holder.previewKeys.setVisibility(preview != null ? View.GONE : View.VISIBLE);
        if (preview != null) {
            holder.imgPreview.setImageBitmap(preview);
        } else {
            holder.applySwatchBackground(holder.keyPreview1, theme.getNormalKeyColor(), theme);
            holder.applySwatchBackground(holder.keyPreview2, theme.pinnedColor(), theme);
            holder.applySwatchBackground(holder.keyPreview3, theme.accentColor, theme);
        }
        holder.itemView.setOnClickListener(view -> openTheme(theme));
    }

    /**
     * The preview dialog that ClickHandler kind 1 opens for a card: the theme's preview image, or
     * the keyboard mock-up without one, and apply for a free or bought theme, buy for another.
     * ClickHandler also holds the keyboard panels' clicks and is built with them.
     */
    private void openTheme(KeyboardTheme theme) {
        boolean canApply = !theme.isPremium || (theme.sku != null && DeviceIdProvider.INSTANCE.isSkuPurchased(activity, theme.sku));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(theme.nameFa);
        File previewFile = activity.findPreviewFile(theme.id);
        Bitmap bitmap = previewFile == null ? null : activity.loadScaledBitmap(previewFile, activity.getResources().getDisplayMetrics().widthPixels, false);
        if (bitmap != null) {
            float density = activity.getResources().getDisplayMetrics().density;
            ImageView imageView = new ImageView(activity);
            imageView.setImageBitmap(bitmap);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setContentDescription(activity.getString(R.string.store_theme_preview));
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setPadding((int) (14 * density), (int) (6 * density), (int) (14 * density), 0);
            frameLayout.addView(imageView);
            builder.setView(frameLayout);
        } else {
            builder.setView(activity.createPreviewView(theme));
        }
        builder.setPositiveButton(canApply ? R.string.store_apply : R.string.store_buy, new ThemeApplyClickListener(canApply, activity, theme));
        builder.show();
    }
}
