package app.core;

import android.graphics.drawable.LayerDrawable;

public abstract class LayerDrawableUtils {
    /**
     * Copies gravity, size and insets of the layer at index only, not its drawable. The index must
     * exist in both drawables, and start/end insets are copied after left/right.
     */
    public static void copyLayerState(LayerDrawable source, LayerDrawable target, int index) {
        target.setLayerGravity(index, source.getLayerGravity(index));
        target.setLayerWidth(index, source.getLayerWidth(index));
        target.setLayerHeight(index, source.getLayerHeight(index));
        target.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
        target.setLayerInsetRight(index, source.getLayerInsetRight(index));
        target.setLayerInsetTop(index, source.getLayerInsetTop(index));
        target.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
        target.setLayerInsetStart(index, source.getLayerInsetStart(index));
        target.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
    }
}
