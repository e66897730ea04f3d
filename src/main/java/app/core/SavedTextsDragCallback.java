package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SavedTextsActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class SavedTextsDragCallback extends ItemTouchCallback {
    public final SavedTextsActivity activity;

    public SavedTextsDragCallback(SavedTextsActivity activity) {
        this.activity = activity;
        this.maxDragScrollSpeed = -1;
        this.swipeFlags = 0;
        // Drag flags 3 are UP (1) plus DOWN (2), so rows move only vertically. Swipe is disabled.
        this.dragFlags = 3;
    }

    @Override
    public final void clearViewState(RecyclerView rv, ViewHolder vh) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(vh, "vh");
        final View view = vh.itemView;

        // Restores the elevation saved under this tag during the drag, then clears the tag so the
        // next drag saves a fresh value.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            final float floatValue = ((Float) tag).floatValue();
            WeakHashMap weakHashMap = ViewCompat2.propertyMap;
            ViewCompatElevation.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);

        SavedTextsActivity activity = this.activity;
        activity.pendingRefresh = false;
        SavedTextsAdapter savedTextsAdapter = activity.adapter;
        // The adapter must be initialised before a drag ends. Otherwise this throws.
        if (savedTextsAdapter == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }

        // Renumber the items by their new positions.
        ArrayList mutableList = new ArrayList<>(savedTextsAdapter.items);
        // Works on a copy, so the adapter's own list is not changed here. Rows are numbered from
        // 1, so three rows become 1, 2, 3.
        ArrayList result = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(mutableList));
        int index = 0;
        for (Object item : mutableList) {
            int itemIndex = index + 1;
            // index becomes negative only after int overflow.
            if (index < 0) {
                ResultKt.throwIndexOverflow();
                throw null;
            }
            result.add(SectionItem.copy((SectionItem) item, itemIndex, 29));
            index = itemIndex;
        }
        // The renumbered copies are handed to SaveOrderTask on the activity's lifecycle scope.
        Intrinsics.launch(Intrinsics.getLifecycleScope(activity), null, 0, new SaveOrderTask(activity, result, null), 3);
    }
}
