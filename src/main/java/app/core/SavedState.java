/*
 * View saved state that adds one boolean to the superclass state. It is written after the super
 * state as an int, 1 for true and 0 for false, and read back in that order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelStateCreator<>(SavedState::new, SavedState[]::new);
    public boolean flag;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        // Any stored int other than 1 reads as false.
        this.flag = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.flag ? 1 : 0);
    }

    /**
     * Used when saving; flag starts false until the caller sets it.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }
}
