package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Immutable key description: equals and hashCode both cover every field, so two keys differing in
 * any field, even only an icon, are different.
 */
public final class KeyDef {
    public final String keyId;
    public final KeyType keyType;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final KeyAction action;
    public final KeyAction longPressAction;
    public final String doubleTapText;
    public final List multiTapChars;
    public final float widthWeight;
    public final boolean repeatable;
    public final List popupChars;
    public final String icon;
    public final String hintIcon;

    /**
     * id, type, label, action and both lists must be non-null; secondaryLabel, longPressAction,
     * doubleTapText, icon and hintIcon may be null.
     */
    public KeyDef(String str, KeyType type, String str2, String str3, KeyAction action, KeyAction keyAction, String str4, List list, float f, boolean z, List list2, String str5, String str6) {
        KotlinHelpers.checkParameterNotNull(str, "id");
        KotlinHelpers.checkParameterNotNull(type, "type");
        KotlinHelpers.checkParameterNotNull(str2, "label");
        KotlinHelpers.checkParameterNotNull(action, "action");
        KotlinHelpers.checkParameterNotNull(list, "multiTapChars");
        KotlinHelpers.checkParameterNotNull(list2, "popupChars");
        this.keyId = str;
        this.keyType = type;
        this.primaryLabel = str2;
        this.secondaryLabel = str3;
        this.action = action;
        this.longPressAction = keyAction;
        this.doubleTapText = str4;
        this.multiTapChars = list;
        this.widthWeight = f;
        this.repeatable = z;
        this.popupChars = list2;
        this.icon = str5;
        this.hintIcon = str6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyDef)) {
            return false;
        }
        KeyDef keyDef = (KeyDef) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches the
        // floatToIntBits term in hashCode.
        return KotlinHelpers.areEqual(this.keyId, keyDef.keyId) && this.keyType == keyDef.keyType && KotlinHelpers.areEqual(this.primaryLabel, keyDef.primaryLabel) && KotlinHelpers.areEqual(this.secondaryLabel, keyDef.secondaryLabel) && KotlinHelpers.areEqual(this.action, keyDef.action) && KotlinHelpers.areEqual(this.longPressAction, keyDef.longPressAction) && KotlinHelpers.areEqual(this.doubleTapText, keyDef.doubleTapText) && KotlinHelpers.areEqual(this.multiTapChars, keyDef.multiTapChars) && Float.compare(this.widthWeight, keyDef.widthWeight) == 0 && this.repeatable == keyDef.repeatable && KotlinHelpers.areEqual(this.popupChars, keyDef.popupChars) && KotlinHelpers.areEqual(this.icon, keyDef.icon) && KotlinHelpers.areEqual(this.hintIcon, keyDef.hintIcon);
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31; each null field adds 0 and
        // repeatable adds 1231 or 1237, the same values Boolean.hashCode uses.
        int hashCode = (this.keyType.hashCode() + (this.keyId.hashCode() * 31)) * 31;
        int d = HashUtils.combine(this.primaryLabel, hashCode, 31);
        String str = this.secondaryLabel;
        int hashCode2 = (this.action.hashCode() + ((d + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        KeyAction keyAction = this.longPressAction;
        int hashCode3 = (hashCode2 + (keyAction == null ? 0 : keyAction.hashCode())) * 31;
        String str2 = this.doubleTapText;
        int hashCode4 = (this.popupChars.hashCode() + ((((Float.floatToIntBits(this.widthWeight) + ((this.multiTapChars.hashCode() + ((hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31)) * 31) + (this.repeatable ? 1231 : 1237)) * 31)) * 31;
        String str3 = this.icon;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.hintIcon;
        return hashCode5 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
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
    public KeyDef(String str, KeyType keyKind2, String str2, String str3, KeyAction keyAction, KeyAction keyAction2, String str4, List list, float f, boolean z, List list2, String str5, String str6, int i) {
        // Bit 1 is never tested, so the id is always taken as passed. A mask of 6 (2|4) gives type
        // CHAR and an empty label and keeps every other argument; omitted lists become
        // CollectionsKt.emptyList() and an omitted width becomes 1.0f.
        this(str, (i & 2) != 0 ? KeyType.CHAR : keyKind2, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? NoAction.INSTANCE : keyAction, (i & 32) != 0 ? null : keyAction2, (i & 64) != 0 ? null : str4, (i & 128) != 0 ? CollectionsKt.emptyList() : list, (i & 256) != 0 ? 1.0f : f, (i & 512) != 0 ? false : z, (i & 1024) != 0 ? CollectionsKt.emptyList() : list2, (i & 2048) != 0 ? null : str5, (i & 4096) != 0 ? null : str6);
    }
}
