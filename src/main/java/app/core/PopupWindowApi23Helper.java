/*
 * Static pass-throughs to PopupWindow methods available from Android API 23. They control whether
 * the popup overlaps its anchor view and which window layout type it uses. Callers must check the
 * API level first.
 */
package app.core;

import android.widget.PopupWindow;

public abstract class PopupWindowApi23Helper {

    public static boolean getOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }
}
