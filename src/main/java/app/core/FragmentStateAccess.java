package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistryController;

import java.lang.reflect.Field;

/**
 * Stand-in for the package-private Fragment fields that StateRestorer reads
 * (mSavedStateRegistryController and mSavedFragmentState); Fragment has no public call for
 * either, so they are reached by reflection.
 */
public final class FragmentStateAccess {
    private FragmentStateAccess() {
    }

    public static SavedStateRegistryController savedStateController(Fragment fragment) {
        // Throws IllegalStateException if Fragment has no such field.
        return (SavedStateRegistryController) read(fragment, "mSavedStateRegistryController");
    }

    /** The state the fragment was restored from, or null on a fresh start. */
    public static Bundle savedState(Fragment fragment) {
        // A null result is normal here, not an error.
        return (Bundle) read(fragment, "mSavedFragmentState");
    }

    /**
     * getDeclaredField looks only at Fragment itself, so the field must be declared there, not in
     * a superclass.
     */
    private static Object read(Fragment fragment, String name) {
        try {
            Field field = Fragment.class.getDeclaredField(name);
            // Needed because the fields are not public.
            field.setAccessible(true);
            return field.get(fragment);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails here at the first call, not silently.
            throw new IllegalStateException(e);
        }
    }
}
