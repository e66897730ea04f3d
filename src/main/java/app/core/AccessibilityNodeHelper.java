/*
 * Static helpers over AccessibilityNodeInfo, each forwarding to one framework call on a node or a
 * collection item, with no state of their own. The child and parent lookups pass the prefetching
 * strategy through unchanged and wrap a found node in AccessibilityNodeInfoCompat, returning null
 * when the framework finds none. The title getters take a plain Object and cast it, so anything
 * other than a CollectionItemInfo throws ClassCastException.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class AccessibilityNodeHelper {
    public static CollectionItem createCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
        // Every builder field is set from the arguments, and the built info is wrapped in
        // CollectionItem rather than returned raw.
        return new CollectionItem(new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(heading).setColumnIndex(columnIndex).setRowIndex(rowIndex).setColumnSpan(columnSpan).setRowSpan(rowSpan).setSelected(selected).setRowTitle(rowTitle).setColumnTitle(columnTitle).build());
    }

    public static AccessibilityNodeInfoCompat getChildNode(AccessibilityNodeInfo accessibilityNodeInfo, int index, int prefetchingStrategy) {
        // The null check makes a missing child come back as null instead of as a wrapper.
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(index, prefetchingStrategy);
        if (child != null) {
            return AccessibilityNodeInfoCompat.wrap(child);
        }
        return null;
    }

    public static String getCollectionColumnTitle(Object collectionItemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo).getColumnTitle();
    }

    public static String getCollectionRowTitle(Object collectionItemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo).getRowTitle();
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    public static AccessibilityNodeInfoCompat getParentNode(AccessibilityNodeInfo accessibilityNodeInfo, int prefetchingStrategy) {
        // This uses the same null handling as getChildNode, so a node with no parent yields null.
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(prefetchingStrategy);
        if (parent != null) {
            return AccessibilityNodeInfoCompat.wrap(parent);
        }
        return null;
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean selectable) {
        accessibilityNodeInfo.setTextSelectable(selectable);
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String uniqueId) {
        accessibilityNodeInfo.setUniqueId(uniqueId);
    }
}
