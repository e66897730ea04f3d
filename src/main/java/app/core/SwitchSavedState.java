package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwitchSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SwitchSavedState> CREATOR = new SavedStateCreator(8);
    public boolean expanded;

    public SwitchSavedState(Parcelable superState) {
        super(superState);
    }

    public SwitchSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        expanded = in.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // superState goes first, then expanded as 1 or 0. The Parcel constructor reads in the same
        // order and treats anything but 1 as false.
        out.writeParcelable(superState, flags);
        out.writeInt(expanded ? 1 : 0);
    }
}
