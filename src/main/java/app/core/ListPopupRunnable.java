/*
 * Runs one of two actions on a single ListPopupWindow, chosen by the action code. Code 1 hides the
 * list's selection and requests a relayout. Any other code re-shows the popup when its list holds
 * more items than it currently displays. Both paths do nothing while the popup has no list view.
 */
package app.core;

import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ListPopupRunnable implements Runnable {
    public final int action;
    public final ListPopupWindow popup;

    public ListPopupRunnable(ListPopupWindow popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 1:
                ListView list = this.popup.getListView();
                if (list != null) {
                    // Setting the flag and then requesting layout makes the hidden selection apply
                    // on the next layout pass.
                    ListPopupAccess.setListSelectionHidden(list, true);
                    list.requestLayout();
                    return;
                }
                return;
            default:
                ListView dropDownList = this.popup.getListView();
                if (dropDownList != null) {
                    if (ViewCompat.isAttachedToWindow(dropDownList)) {
                        // E.g. 20 items, 8 child rows and a maximum of 10 re-shows the popup; 8
                        // items in 8 rows, or 12 child rows, return without change.
                        ListPopupWindow dropdownPopup = this.popup;
                        // Re-shows only when attached, more items exist than visible rows, and the
                        // visible rows stay within listMaxItems. INPUT_METHOD_NOT_NEEDED keeps the
                        // input method from being needed.
                        if (dropDownList.getCount() > dropDownList.getChildCount() && dropDownList.getChildCount() <= ListPopupAccess.listItemExpandMaximum(dropdownPopup)) {
                            dropdownPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                            dropdownPopup.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
