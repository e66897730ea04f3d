/*
 * Static view helpers. IMPL is built once by reflection when the class loads and stays null if any
 * Exception is thrown, so code that uses it must check it first.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.FragmentTransitionSupport;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewUtils {
    public static final FragmentTransitionImpl IMPL;
    public static final NoOpViewUtils noopFactory = new NoOpViewUtils();

    static {
        FragmentTransitionImpl viewUtilsImpl;
        try {
            viewUtilsImpl = (FragmentTransitionImpl) FragmentTransitionSupport.class.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            viewUtilsImpl = null;
        }
        IMPL = viewUtilsImpl;
    }

    /** Density pixels to whole pixels, as the calculator panel sizes its views. */
    public static int dp(Context context, float value) {
        // The float result is truncated, not rounded: at density 2.75, 10 dp is 27.5 px and
        // returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Every list element must be a View, and an empty list changes nothing.
     */
    public static final void setAllVisibility(int visibility, ArrayList viewList) {
        Iterator it = viewList.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(visibility);
        }
    }
}
