package app.core;

import android.os.Parcelable;

import java.lang.reflect.Field;

/**
 * Stand-in for androidx.fragment.app.BackStackRecordState, the package-private parcelable record
 * of one back stack entry. Only its CREATOR is used; it is the library's own creator, looked up by
 * reflection because the class cannot be named outside its package.
 */
public final class ItemParcelable {
    /**
     * Looked up when the class is initialised. A failed lookup surfaces as
     * ExceptionInInitializerError on first use.
     */
    public static final Parcelable.Creator<?> CREATOR = lookupCreator();

    private ItemParcelable() {
    }

    private static Parcelable.Creator<?> lookupCreator() {
        try {
            // getField finds only public fields, and CREATOR is one.
            Field field = Class.forName("androidx.fragment.app.BackStackRecordState").getField("CREATOR");
            // Needed because the declaring class is package-private, so its public field is still
            // not reachable from here.
            field.setAccessible(true);
            return (Parcelable.Creator<?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
