package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class AccessibilityNodeHelper {
    /**
     * Wraps the platform builder, taking heading, column, row, column span, row span, selected,
     * row title and column title in that order.
     */
    public static CollectionItem createCollectionItemInfo(boolean z, int i, int i2, int i3, int i4, boolean z2, String str, String str2) {
        return new CollectionItem(new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(z).setColumnIndex(i).setRowIndex(i2).setColumnSpan(i3).setRowSpan(i4).setSelected(z2).setRowTitle(str).setColumnTitle(str2).build());
    }

    /**
     * Returns null when there is no child, so callers must check the result.
     */
    public static AccessibilityNodeInfoCompat getChildNode(AccessibilityNodeInfo accessibilityNodeInfo, int i, int i2) {
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(i, i2);
        if (child != null) {
            // Non-null nodes are wrapped with a mode argument of 0.
            return AccessibilityNodeInfoCompat.wrap(child);
        }
        return null;
    }

    /**
     * The argument must be an AccessibilityNodeInfo.CollectionItemInfo, or the cast throws
     * ClassCastException.
     */
    public static String getCollectionColumnTitle(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getColumnTitle();
    }

    public static String getCollectionRowTitle(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getRowTitle();
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    /**
     * Returns null when there is no parent, and otherwise wraps it the same way as getChildNode.
     */
    public static AccessibilityNodeInfoCompat getParentNode(AccessibilityNodeInfo accessibilityNodeInfo, int i) {
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(i);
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

    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setTextSelectable(z);
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        accessibilityNodeInfo.setUniqueId(str);
    }
}
