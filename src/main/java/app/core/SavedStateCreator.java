/*
 * One Parcelable creator shared by many saved-state classes, with the class chosen by the integer
 * kind given at construction. Both createFromParcel overloads and newArray switch on the same kind
 * values, 0 to 9, and any other value falls back to DefaultState. The one-argument overload passes
 * a null class loader to each constructor, and the two-argument overload passes the loader it is
 * given. Kind 3 builds no new object: it reads the nested super state, which must be null, and
 * returns the shared AbsSavedState.EMPTY_STATE. If that super state is present, it throws instead.
 * The three switches must be changed together so that each kind yields matching objects and
 * arrays.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Picks which state class this creator builds. For example, kind 7 builds SavedState objects
     * and SavedState arrays, while kind 42 gets DefaultState through the default branches.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new SearchState(parcel, (ClassLoader) null);
            case 1:
                return new SliderState(parcel, (ClassLoader) null);
            case 2:
                return new CheckState(parcel, (ClassLoader) null);
            case 3:
                // Reading the parcelable here uses up the super state that was written for the
                // empty state; only null is accepted for it.
                if (parcel.readParcelable(null) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                // A present super state means the parcel did not come from the empty state, so it
                // is rejected rather than discarded.
                throw new IllegalStateException("superState must be null");
            case 4:
                return new ExtraSavedState(parcel, (ClassLoader) null);
            case 5:
                return new SwitchState(parcel, (ClassLoader) null);
            case 6:
                return new BottomSheetState(parcel, (ClassLoader) null);
            case 7:
                return new SavedState(parcel, (ClassLoader) null);
            case 8:
                return new SwitchSavedState(parcel, (ClassLoader) null);
            case 9:
                return new ProgressState(parcel, (ClassLoader) null);
            default:
                return new DefaultState(parcel, (ClassLoader) null);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array type must match the kind used by createFromParcel, so that the framework can
        // store the created objects in it.
        switch (this.kind) {
            case 0:
                return new SearchState[size];
            case 1:
                return new SliderState[size];
            case 2:
                return new CheckState[size];
            case 3:
                return new AbsSavedState[size];
            case 4:
                return new ExtraSavedState[size];
            case 5:
                return new SwitchState[size];
            case 6:
                return new BottomSheetState[size];
            case 7:
                return new SavedState[size];
            case 8:
                return new SwitchSavedState[size];
            case 9:
                return new ProgressState[size];
            default:
                return new DefaultState[size];
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return new SearchState(parcel, classLoader);
            case 1:
                return new SliderState(parcel, classLoader);
            case 2:
                return new CheckState(parcel, classLoader);
            case 3:
                // Same check as the one-argument overload, except that the caller's class loader
                // is used to read the nested parcelable.
                if (parcel.readParcelable(classLoader) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 4:
                return new ExtraSavedState(parcel, classLoader);
            case 5:
                return new SwitchState(parcel, classLoader);
            case 6:
                return new BottomSheetState(parcel, classLoader);
            case 7:
                return new SavedState(parcel, classLoader);
            case 8:
                return new SwitchSavedState(parcel, classLoader);
            case 9:
                return new ProgressState(parcel, classLoader);
            default:
                return new DefaultState(parcel, classLoader);
        }
    }
}
