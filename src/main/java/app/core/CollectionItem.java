/*
 * Holds a public item field. The constructor ignores the CollectionItemInfo it is given.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItem {
    public Object item;

    public CollectionItem(AccessibilityNodeInfo.CollectionItemInfo info) {
    }
}
