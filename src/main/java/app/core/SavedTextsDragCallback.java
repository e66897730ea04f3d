package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SavedTextsActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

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
            final float elevation = ((Float) tag).floatValue();
            ViewCompat.setElevation(view, elevation);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);

        SavedTextsActivity activity = this.activity;
        activity.pendingRefresh = false;
        SavedTextAdapter adapter = activity.adapter;
        // The adapter must be initialised before a drag ends. Otherwise this throws.
        if (adapter == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }

        // Renumber the items by their new positions.
        ArrayList items = new ArrayList<>(adapter.items);
        // Works on a copy, so the adapter's own list is not changed here. Rows are numbered from
        // 1, so three rows become 1, 2, 3.
        ArrayList result = new ArrayList<>(items.size());
        int index = 0;
        for (Object item : items) {
            int itemIndex = index + 1;
            // index becomes negative only after int overflow.
            if (index < 0) {
                ResultKt.throwIndexOverflow();
                throw null;
            }
            result.add(withSlot((SavedText) item, itemIndex));
            index = itemIndex;
        }
        // The renumbered copies are handed to SaveOrderTask on the activity's lifecycle scope.
        KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(activity), (scope, continuation) -> new SaveOrderTask(activity, result).run(continuation));
    }

    /** The same text in another slot. */
    private static SavedText withSlot(SavedText text, int slot) {
        return new SavedText(text.getId(), slot, text.getTitle(), text.getContent(), text.getCreatedAt());
    }

    /**
     * A row dragged over another takes its place in the adapter's list at once; the list waits for
     * the drag to end before it is renumbered and saved, and the screen keeps it until then.
     */
    @Override
    public final boolean onMove(RecyclerView rv, ViewHolder from, ViewHolder to) {
        activity.pendingRefresh = true;
        activity.adapter.moveItem(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        return true;
    }

    /** Swiping is off (no swipe flags), so no row is ever swiped away. */
    @Override
    public final void onSwiped(ViewHolder vh, int direction) {
    }
}
