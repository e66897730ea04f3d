/*
 * Holds one theme list row. The constructor finds every child view by id once, so later binding
 * reuses the fields. It also gives the preview image a rounded-rectangle shape.
 * applySwatchBackground paints a view with a rounded color fill whose radius comes from the
 * theme's shape. When the theme has a shadow color, it adds a 1dp outline in that color.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import ir.zalleria.keyboard.R;

public final class ThemeViewHolder extends ViewHolder {
    public final ThemeAdapter adapter;
    public final TextView txtName;
    public final View swatch;
    public final ImageView crown;
    public final ImageView checkCurrent;
    public final View previewKeys;
    public final ShapeableImageView imgPreview;
    public final View keyPreview1;
    public final View keyPreview2;
    public final View keyPreview3;
    public final TextView txtPrice;
    public final Context context;

    public ThemeViewHolder(ThemeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // This is the item view's context, used for every dp-to-pixel conversion here and in
        // applySwatchBackground.
        this.context = view.getContext();
        swatch = view.findViewById(R.id.swatch);
        previewKeys = view.findViewById(R.id.previewKeys);
        imgPreview = view.findViewById(R.id.imgPreview);
        keyPreview1 = view.findViewById(R.id.keyPreview1);
        keyPreview2 = view.findViewById(R.id.keyPreview2);
        keyPreview3 = view.findViewById(R.id.keyPreview3);
        crown = view.findViewById(R.id.crown);
        checkCurrent = view.findViewById(R.id.checkCurrent);
        txtName = view.findViewById(R.id.txtName);
        txtPrice = view.findViewById(R.id.txtPrice);
        // Each corner gets its own rounded treatment and each side a plain edge. All four sizes
        // below use the same 10dp radius, so every corner is rounded equally.
        RoundedCornerTreatment topLeft = new RoundedCornerTreatment(), topRight = new RoundedCornerTreatment(), bottomRight = new RoundedCornerTreatment(), bottomLeft = new RoundedCornerTreatment();
        EdgeTreatment topEdge = new EdgeTreatment(), rightEdge = new EdgeTreatment(), bottomEdge = new EdgeTreatment(), leftEdge = new EdgeTreatment();
        float cornerRadius = NotesChanged.dpToPx(context, 10);
        AbsoluteCornerSize topLeftSize = new AbsoluteCornerSize(cornerRadius), topRightSize = new AbsoluteCornerSize(cornerRadius), bottomRightSize = new AbsoluteCornerSize(cornerRadius), bottomLeftSize = new AbsoluteCornerSize(cornerRadius);
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
        builder.setTopLeftCorner(topLeft);
        builder.setTopRightCorner(topRight);
        builder.setBottomRightCorner(bottomRight);
        builder.setBottomLeftCorner(bottomLeft);
        builder.setTopLeftCornerSize(topLeftSize);
        builder.setTopRightCornerSize(topRightSize);
        builder.setBottomRightCornerSize(bottomRightSize);
        builder.setBottomLeftCornerSize(bottomLeftSize);
        builder.setTopEdge(topEdge);
        builder.setRightEdge(rightEdge);
        builder.setBottomEdge(bottomEdge);
        builder.setLeftEdge(leftEdge);
        // ShapeableImageView clips its image to this shape, so the preview shows rounded corners
        // regardless of the bitmap.
        imgPreview.setShapeAppearanceModel(builder.build());
    }

    public final void applySwatchBackground(View view, int color, KeyboardTheme theme) {
        GradientDrawable background = new GradientDrawable();
        // A new GradientDrawable is built on each call, so views never share one mutable
        // background. The radius is the theme's corner radius converted from dp.
        background.setCornerRadius(NotesChanged.dpToPx(context, theme.shape.cornerRadius));
        background.setColor(color);
        // A null shadow color means no stroke, only the plain fill.
        Number shadowColor = theme.getShadowColor();
        if (shadowColor != null) {
            background.setStroke(NotesChanged.dpToPx(context, 1), shadowColor.intValue());
        }
        view.setBackground(background);
    }
}
