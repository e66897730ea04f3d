/*
 * Base item decoration that draws nothing and gives zero offsets; subclasses override only the
 * hooks they need.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    public void getItemOffsets(Rect rect, View view) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Every item gets empty insets; the layout-position read above does not change the result.
        rect.set(0, 0, 0, 0);
    }

    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }
}
