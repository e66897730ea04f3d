package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewUtils {
    public static final ViewUtilsImpl IMPL;
    public static final NoOpViewUtils noopFactory = new NoOpViewUtils();

    static {
        ViewUtilsImpl viewUtilsImpl;
        try {
            // IMPL is created reflectively once, and it stays null if construction fails, so
            // callers must handle null.
            viewUtilsImpl = (ViewUtilsImpl) ViewUtilsImplDefault.class.getDeclaredConstructor().newInstance();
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
