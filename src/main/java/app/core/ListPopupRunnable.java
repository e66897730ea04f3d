package app.core;

import java.util.WeakHashMap;

public final class ListPopupRunnable implements Runnable {
    public final int action;
    public final DropdownPopup popup;

    public ListPopupRunnable(DropdownPopup dropdownPopup, int action) {
        this.action = action;
        this.popup = dropdownPopup;
    }

    @Override
    public final void run() {
        // Action 1 hides the list selection and relayouts. Any other action may re-show the popup.
        switch (this.action) {
            case 1:
                DropDownList list = this.popup.dropDownList;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                    return;
                }
                return;
            default:
                DropDownList dropDownList = this.popup.dropDownList;
                if (dropDownList != null) {
                    WeakHashMap weakHashMap = ViewCompat2.tagMap;
                    if (ViewCompatHelper.isAttachedToWindowCompat(dropDownList)) {
                        DropdownPopup dropdownPopup = this.popup;
                        // Re-shows only when attached, more items exist than visible rows, and the
                        // visible rows stay within listMaxItems. Mode 2 keeps the input method
                        // from being needed.
                        if (dropdownPopup.dropDownList.getCount() > dropdownPopup.dropDownList.getChildCount() && dropdownPopup.dropDownList.getChildCount() <= dropdownPopup.listMaxItems) {
                            dropdownPopup.popupWindow.setInputMethodMode(2);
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
