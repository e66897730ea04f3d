/*
 * Saved view state that carries one extra Parcelable after the superclass state. It writes and
 * reads them in that order, and CREATOR rebuilds it from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

public final class ExtraSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ExtraSavedState> CREATOR = new SavedStateCreator(4);

    public Parcelable extraState;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        // Written after the super state, matching the order the parcel constructor reads them in.
        parcel.writeParcelable(this.extraState, 0);
    }

    public ExtraSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            // Without a loader, RecyclerView's class loader is used to unparcel the extra state.
            classLoader = RecyclerView.LayoutManager.class.getClassLoader();
        }
        this.extraState = parcel.readParcelable(classLoader);
    }

    public ExtraSavedState(Parcelable superState) {
        super(superState);
    }
}
