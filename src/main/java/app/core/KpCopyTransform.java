/*
 * This is a one-argument Kotlin function over KeyboardSettings. The constructor fixes a case
 * number and a boolean, and invoke returns a new settings object built from its argument by
 * copy$default. Each case passes $flag in exactly one boolean slot and fills every other slot with
 * a placeholder zero, false or null. Each case also ends with two int masks in which exactly one
 * bit is clear. copy$default takes from the call only the slots whose bit is clear and keeps every
 * other value from it. Apart from the index and flag, the instance holds no state.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Copies the settings with the boolean field chosen by $index set to $flag.
public final class KpCopyTransform extends Lambda implements Function1 {
    public final boolean $flag;
    /**
     * Fixed at construction, so every call on one instance sets the same slot. It is never
     * range-checked.
     */
    public final int $index;

    public KpCopyTransform(int index, boolean flag) {
        // The 1 passed to the Lambda base is the arity, matching Function1.
        super(1);
        this.$index = index;
        this.$flag = flag;
    }

    public final KeyboardSettings invoke(KeyboardSettings it) {
        switch (this.$index) {
            // Case 0: $flag sits in argument slot 51 after it. The second mask, -524289, has every
            // bit set except bit 19, and 32 + 19 = 51. The first mask is -1 and clears nothing.
            case 0:
                // Every branch repeats this check, so a null it throws before any copy is made,
                // whatever the index.
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, this.$flag, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -524289);
            // Case 1: the second mask, -1048577, clears only bit 20, the slot right after case
            // 0's.
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, this.$flag, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -1048577);
            // Case 2: the first mask, -513, clears only bit 9, which matches $flag in slot 9, the
            // first boolean in the argument list.
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, this.$flag, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -513, -1);
            // Case 3: the first mask, -134217729, clears only bit 27. Cases 3 to 6 use bits 27
            // through 30 of the first mask in turn.
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, this.$flag, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -134217729, -1);
            // Case 4: the first mask, -268435457, clears only bit 28.
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, this.$flag, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -268435457, -1);
            // Case 5: the first mask, -536870913, clears only bit 29.
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, this.$flag, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -536870913, -1);
            // Case 6: the first mask, -1073741825, clears only bit 30.
            case 6:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, this.$flag, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1073741825, -1);
            // Case 7: the first mask, -1025, clears only bit 10, the boolean after case 2's. Case
            // 23 passes the same number in the second mask, where it selects a different slot.
            case 7:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, this.$flag, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1025, -1);
            // Case 8: the second mask, -65537, clears only bit 16. Cases 8, 9 and 10 cover bits 16
            // to 18.
            case 8:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, this.$flag, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -65537);
            // Case 9: the second mask, -131073, clears bit 17. Case 15 passes the same value as
            // its first mask, so when editing, check which mask position carries it.
            case 9:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, this.$flag, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -131073);
            // Case 10: the second mask, -262145, clears bit 18. Case 16 uses that number in the
            // first mask instead.
            case 10:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, this.$flag, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -262145);
            // Case 11: the second mask, -2097153, clears only bit 21, the bit after case 1's.
            case 11:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, this.$flag, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -2097153);
            // Case 12: the second mask, -16777217, clears only bit 24. Cases 12 to 14 use bits 24
            // to 26.
            case 12:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, this.$flag, false, false, null, null, 0L, null, -1, -16777217);
            // Case 13: the second mask, -33554433, clears only bit 25.
            case 13:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, this.$flag, false, null, null, 0L, null, -1, -33554433);
            // Case 14: the second mask, -67108865, clears only bit 26.
            case 14:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, this.$flag, null, null, 0L, null, -1, -67108865);
            // Case 15: here -131073 is the first mask, clearing bit 17 there, and the second mask
            // is -1.
            case 15:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, this.$flag, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -131073, -1);
            // Case 16: the first mask, -262145, clears only bit 18.
            case 16:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, this.$flag, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -262145, -1);
            // Case 17: the first mask, -2097153, clears only bit 21.
            case 17:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, this.$flag, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -2097153, -1);
            // Case 18: the second mask, -5, clears only bit 2. Cases 18, 19 and 20 use bits 2, 3
            // and 4 of the second mask.
            case 18:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, this.$flag, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -5);
            // Case 19: the second mask, -9, clears only bit 3.
            case 19:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, this.$flag, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -9);
            // Case 20: the second mask, -17, clears only bit 4.
            case 20:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, this.$flag, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -17);
            // Case 21: the first mask, Integer.MAX_VALUE, clears only bit 31, the sign bit. This
            // is the only case with a positive mask.
            case 21:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, this.$flag, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, Integer.MAX_VALUE, -1);
            // Case 22: the second mask, -2, clears only bit 0, so $flag sits in slot 32, the first
            // slot the second mask covers.
            case 22:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, this.$flag, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -2);
            // Case 23: the second mask, -1025, clears only bit 10. Cases 23 to 26 and the default
            // branch use bits 10 to 14 of the second mask.
            case 23:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, this.$flag, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -1025);
            // Case 24: the second mask, -2049, clears only bit 11.
            case 24:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, this.$flag, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -2049);
            // Case 25: the second mask, -4097, clears only bit 12.
            case 25:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, this.$flag, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -4097);
            // Case 26: the second mask, -16385, clears bit 14 and skips bit 13, which the default
            // branch uses.
            case 26:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, this.$flag, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -16385);
            // Every index not listed above lands here, including negatives and values above 26.
            // The second mask, -8193, clears only bit 13.
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy$default(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, this.$flag, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -8193);
        }
    }

    /**
     * Bridge for the raw Function1 interface. A non-KeyboardSettings argument throws
     * ClassCastException at the cast, while a null passes the cast and then fails the not-null
     * check.
     */
    @Override
    public final Object invoke(Object o) {
        return invoke((KeyboardSettings) o);
    }
}
