package app.core;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for the package-private CoordinatorLayout members that CoordinatorHierarchyListener
 * uses (mOnHierarchyChangeListener and onChildViewsChanged(int)); CoordinatorLayout has no public
 * call for either, so they are reached by reflection.
 */
public final class CoordinatorLayoutAccess {
    private CoordinatorLayoutAccess() {
    }

    /** The listener set through setOnHierarchyChangeListener, or null. */
    public static ViewGroup.OnHierarchyChangeListener hierarchyListener(CoordinatorLayout layout) {
        try {
            // The field and method names must match the CoordinatorLayout in use; if either is
            // renamed, this returns null.
            Field field = CoordinatorLayout.class.getDeclaredField("mOnHierarchyChangeListener");
            field.setAccessible(true);
            return (ViewGroup.OnHierarchyChangeListener) field.get(layout);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field counts as no listener.
            return null;
        }
    }

    /** Lets the layout update its child dependencies for the given event type. */
    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        try {
            Method method = CoordinatorLayout.class.getDeclaredMethod("onChildViewsChanged", int.class);
            method.setAccessible(true);
            method.invoke(layout, type);
        } catch (ReflectiveOperationException e) {
            // Unlike the read above, a failure here throws. InvocationTargetException is a
            // ReflectiveOperationException, so an exception from onChildViewsChanged itself
            // arrives wrapped here too.
            throw new IllegalStateException(e);
        }
    }
}
