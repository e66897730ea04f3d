package app.core;

import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for the package-private parts of androidx.appcompat.widget.ListPopupWindow and its
 * DropDownListView that ListPopupRunnable uses (mListItemExpandMaximum and
 * setListSelectionHidden); appcompat has no public call for them, so they are reached by
 * reflection.
 */
public final class ListPopupAccess {
    /**
     * Only static helpers; never instantiated.
     */
    private ListPopupAccess() {
    }

    /** Hides or shows the selection of the popup's drop-down list. */
    public static void setListSelectionHidden(ListView list, boolean hidden) {
        // Menu popups use a subclass of DropDownListView, so the method is looked up the hierarchy.
        for (Class<?> type = list.getClass(); type != null; type = type.getSuperclass()) {
            try {
                // getDeclaredMethod sees only this class's own methods, non-public ones included,
                // so the loop walks up the superclasses.
                Method method = type.getDeclaredMethod("setListSelectionHidden", boolean.class);
                method.setAccessible(true);
                method.invoke(list, hidden);
                // Stops at the most derived declaration, so an override wins. If no class declares
                // the method, the loop ends and nothing happens.
                return;
            } catch (NoSuchMethodException e) {
                // Not declared here; try the superclass.
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure, including an exception thrown inside the method,
                // is rethrown unchecked rather than tried on a superclass.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The most rows the popup grows to show (setListItemExpandMax). */
    public static int listItemExpandMaximum(ListPopupWindow popup) {
        try {
            // The field is looked up on ListPopupWindow itself, so subclasses of the popup read it
            // too.
            Field field = ListPopupWindow.class.getDeclaredField("mListItemExpandMaximum");
            field.setAccessible(true);
            return field.getInt(popup);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
