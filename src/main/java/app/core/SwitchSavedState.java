/*
 * Saved state that parcels one expanded flag after the super state. When built from a super state,
 * expanded starts false until it is set.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SwitchSavedState extends AbsSavedState {
    public static final Parcelable.Creator<SwitchSavedState> CREATOR = new ParcelStateCreator<>(SwitchSavedState::new, SwitchSavedState[]::new);
    public boolean expanded;

    public SwitchSavedState(Parcelable superState) {
        super(superState);
    }

    public SwitchSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Read after super has consumed the super state, matching the write order; only 1 reads as
        // true.
        expanded = in.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);
        out.writeInt(expanded ? 1 : 0);
    }
}
