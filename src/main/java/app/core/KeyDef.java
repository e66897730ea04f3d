/*
 * Describes one keyboard key as an immutable value that holds its labels, actions, character
 * lists, width and icons. equals and hashCode cover every field, so two keys built from equal
 * arguments act as the same map key. toString prints a key as Key(...). A second constructor takes
 * a bit mask that swaps omitted arguments for defaults.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class KeyDef {
    public final String keyId;
    public final KeyType keyType;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final KeyAction action;
    public final KeyAction longPressAction;
    public final String doubleTapText;
    /**
     * Lists are stored as given, not copied here, so changing the caller's list also changes this
     * key's equality and hash.
     */
    public final List multiTapChars;
    public final float widthWeight;
    public final boolean repeatable;
    public final List popupChars;
    public final String icon;
    public final String hintIcon;

    /**
     * Throws before any field is set if a required parameter is null. secondaryLabel,
     * longPressAction, doubleTapText, icon and hintIcon may be null.
     */
    public KeyDef(String id, KeyType type, String label, String secondaryLabel, KeyAction action, KeyAction longPressAction, String doubleTapText, List multiTapChars, float widthWeight, boolean repeatable, List popupChars, String icon, String hintIcon) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(multiTapChars, "multiTapChars");
        Intrinsics.checkNotNullParameter(popupChars, "popupChars");
        this.keyId = id;
        this.keyType = type;
        this.primaryLabel = label;
        this.secondaryLabel = secondaryLabel;
        this.action = action;
        this.longPressAction = longPressAction;
        this.doubleTapText = doubleTapText;
        this.multiTapChars = multiTapChars;
        this.widthWeight = widthWeight;
        this.repeatable = repeatable;
        this.popupChars = popupChars;
        this.icon = icon;
        this.hintIcon = hintIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyDef)) {
            return false;
        }
        KeyDef other = (KeyDef) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches floatToIntBits in hashCode, so equal keys hash alike.
        return Intrinsics.areEqual(this.keyId, other.keyId) && this.keyType == other.keyType && Intrinsics.areEqual(this.primaryLabel, other.primaryLabel) && Intrinsics.areEqual(this.secondaryLabel, other.secondaryLabel) && Intrinsics.areEqual(this.action, other.action) && Intrinsics.areEqual(this.longPressAction, other.longPressAction) && Intrinsics.areEqual(this.doubleTapText, other.doubleTapText) && Intrinsics.areEqual(this.multiTapChars, other.multiTapChars) && Float.compare(this.widthWeight, other.widthWeight) == 0 && this.repeatable == other.repeatable && Intrinsics.areEqual(this.popupChars, other.popupChars) && Intrinsics.areEqual(this.icon, other.icon) && Intrinsics.areEqual(this.hintIcon, other.hintIcon);
    }

    @Override
    public final int hashCode() {
        // Chains the same fields that equals compares, in declaration order, with multiplier 31. A
        // null field adds 0.
        int hashCode = (this.keyType.hashCode() + (this.keyId.hashCode() * 31)) * 31;
        int labelHash = HashUtils.combine(this.primaryLabel, hashCode, 31);
        String secondaryLabel = this.secondaryLabel;
        int hashCode2 = (this.action.hashCode() + ((labelHash + (secondaryLabel == null ? 0 : secondaryLabel.hashCode())) * 31)) * 31;
        KeyAction longPressAction = this.longPressAction;
        int hashCode3 = (hashCode2 + (longPressAction == null ? 0 : longPressAction.hashCode())) * 31;
        String doubleTapText = this.doubleTapText;
        // repeatable adds 1231 when true and 1237 when false, the values Boolean.hashCode uses.
        int hashCode4 = (this.popupChars.hashCode() + ((((Float.floatToIntBits(this.widthWeight) + ((this.multiTapChars.hashCode() + ((hashCode3 + (doubleTapText == null ? 0 : doubleTapText.hashCode())) * 31)) * 31)) * 31) + (this.repeatable ? 1231 : 1237)) * 31)) * 31;
        String icon = this.icon;
        int hashCode5 = (hashCode4 + (icon == null ? 0 : icon.hashCode())) * 31;
        String hintIcon = this.hintIcon;
        return hashCode5 + (hintIcon != null ? hintIcon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Printed names follow the constructor parameters, such as id and label, rather than the
        // field names keyId and primaryLabel.
        StringBuilder sb = new StringBuilder("Key(id=");
        sb.append(this.keyId);
        sb.append(", type=");
        sb.append(this.keyType);
        sb.append(", label=");
        sb.append(this.primaryLabel);
        sb.append(", secondaryLabel=");
        sb.append(this.secondaryLabel);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", longPressAction=");
        sb.append(this.longPressAction);
        sb.append(", doubleTapText=");
        sb.append(this.doubleTapText);
        sb.append(", multiTapChars=");
        sb.append(this.multiTapChars);
        sb.append(", widthWeight=");
        sb.append(this.widthWeight);
        sb.append(", repeatable=");
        sb.append(this.repeatable);
        sb.append(", popupChars=");
        sb.append(this.popupChars);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", hintIcon=");
        return sb.append(this.hintIcon).append(")").toString();
    }

    // Bits of the mask select the default value for each omitted argument.
    public KeyDef(String id, KeyType type, String label, String secondaryLabel, KeyAction action, KeyAction longPressAction, String doubleTapText, List multiTapChars, float widthWeight, boolean repeatable, List popupChars, String icon, String hintIcon, int mask) {
        // Bit 1 is never tested, so the id is always taken as passed. A mask of 6 (2|4) gives type
        // CHAR and an empty label and keeps every other argument; omitted lists become
        // CollectionsKt.emptyList() and an omitted width becomes 1.0f.
        this(id, (mask & 2) != 0 ? KeyType.CHAR : type, (mask & 4) != 0 ? "" : label, (mask & 8) != 0 ? null : secondaryLabel, (mask & 16) != 0 ? NoAction.INSTANCE : action, (mask & 32) != 0 ? null : longPressAction, (mask & 64) != 0 ? null : doubleTapText, (mask & 128) != 0 ? CollectionsKt.emptyList() : multiTapChars, (mask & 256) != 0 ? 1.0f : widthWeight, (mask & 512) != 0 ? false : repeatable, (mask & 1024) != 0 ? CollectionsKt.emptyList() : popupChars, (mask & 2048) != 0 ? null : icon, (mask & 4096) != 0 ? null : hintIcon);
    }
}
