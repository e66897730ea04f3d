/*
 * Saves a bottom sheet's peek height, expanded offset and skip-collapsed, hideable and draggable
 * flags next to the view's super state, so they survive being parceled. The behavior constructor
 * reads a live BottomSheetBehavior through its getters. writeToParcel writes the super state and
 * then the five values, and the Parcel constructor reads them back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<BottomSheetState> CREATOR = new ParcelStateCreator<>(BottomSheetState::new, BottomSheetState[]::new);
    public final int expandedOffset;
    public final boolean draggable;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;

    public BottomSheetState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.peekHeight = parcel.readInt();
        this.expandedOffset = parcel.readInt();
        // Flags travel as ints, and only 1 reads as true. The reads must follow the write order
        // exactly: peek height, expanded offset, skip collapsed, hideable, draggable.
        this.skipCollapsed = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.draggable = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.expandedOffset);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.draggable ? 1 : 0);
    }

    public BottomSheetState(AbsSavedState superState, BottomSheetBehavior<?> behavior) {
        super(superState);
        this.peekHeight = behavior.getPeekHeight();
        this.expandedOffset = behavior.getExpandedOffset();
        this.skipCollapsed = behavior.getSkipCollapsed();
        this.hideable = behavior.isHideable();
        this.draggable = behavior.isDraggable();
    }
}
