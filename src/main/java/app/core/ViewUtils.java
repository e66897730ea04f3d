package app.core;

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
            // IMPL is created reflectively once, and it stays null if construction fails, so
            // callers must handle null.
            viewUtilsImpl = (FragmentTransitionImpl) FragmentTransitionSupport.class.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            viewUtilsImpl = null;
        }
        IMPL = viewUtilsImpl;
    }

    /**
     * Applies the same visibility to every view in the list, and an empty list does nothing.
     */
    public static final void setAllVisibility(int i, ArrayList viewList) {
        Iterator it = viewList.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(i);
        }
    }
}
