/*
 * Kotlin function, built from restored and default settings, that turns the current stored
 * KeyboardSettings into the settings to keep after a restore. The result is a copy of restored in
 * which some fields are replaced by SettingsMergeHelper applied to the restored and default
 * values. Those fields are theme, font, vendor order, custom characters and words, bottom and
 * space long-press characters, enabled languages, default language, swipe actions and smart bar
 * buttons. Entitlements JSON, entitlement signature, last verify time and device id are taken from
 * current.
 */
package app.core;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsMerger extends Lambda implements Function1 {
    final KeyboardSettings $restored;
    final KeyboardSettings $def;

    public SettingsMerger(KeyboardSettings restored, KeyboardSettings def) {
        super(1);
        this.$restored = restored;
        this.$def = def;
    }

    /**
     * current supplies only the four values read below; every other argument comes from restored
     * or the default. A null current is rejected by the check.
     */
    public final KeyboardSettings invoke(KeyboardSettings current) {
        Intrinsics.checkNotNullParameter(current, "current");
        String entitlementsJson = current.getEntitlementsJson();
        String entitlementsSig = current.getEntitlementsSig();
        long lastVerifyAt = current.getLastVerifyAt();
        String deviceId = current.getDeviceId();
        KeyboardSettings keyboardSettings2 = this.$def;
        // $s results are passed directly, while $n results are cast to KeyboardVendor, Set,
        // Language or List for their slots. The remaining arguments are zero, false or null, and
        // the two trailing ints are passed as given.
        return KeyboardSettings.copy(this.$restored, SettingsMergeHelper.invokeSuspend$s(this.$restored.getThemeId(), keyboardSettings2.getThemeId()), null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, SettingsMergeHelper.invokeSuspend$s(this.$restored.getFontId(), keyboardSettings2.getFontId()), false, false, (KeyboardVendor) SettingsMergeHelper.invokeSuspend$n(this.$restored.getVendorOrder(), keyboardSettings2.getVendorOrder()), 0.0f, SettingsMergeHelper.invokeSuspend$s(this.$restored.getCustomSecondChars(), keyboardSettings2.getCustomSecondChars()), SettingsMergeHelper.invokeSuspend$s(this.$restored.getCustomMainChars(), keyboardSettings2.getCustomMainChars()), SettingsMergeHelper.invokeSuspend$s(this.$restored.getCustomWords(), keyboardSettings2.getCustomWords()), false, false, SettingsMergeHelper.invokeSuspend$s(this.$restored.getBottomDotChar(), keyboardSettings2.getBottomDotChar()), SettingsMergeHelper.invokeSuspend$s(this.$restored.getSpaceLongPressChar(), keyboardSettings2.getSpaceLongPressChar()), false, SettingsMergeHelper.invokeSuspend$s(this.$restored.getBottomExtraChar(), keyboardSettings2.getBottomExtraChar()), SettingsMergeHelper.invokeSuspend$s(this.$restored.getBottomExtraCharEn(), keyboardSettings2.getBottomExtraCharEn()), 0.0f, (Set) SettingsMergeHelper.invokeSuspend$n(this.$restored.getEnabledLanguages(), keyboardSettings2.getEnabledLanguages()), false, false, false, false, false, false, false, 0, false, false, false, (Language) SettingsMergeHelper.invokeSuspend$n(this.$restored.getDefaultLanguage(), keyboardSettings2.getDefaultLanguage()), SettingsMergeHelper.invokeSuspend$s(this.$restored.getSwipeUpAction(), keyboardSettings2.getSwipeUpAction()), SettingsMergeHelper.invokeSuspend$s(this.$restored.getSwipeDownAction(), keyboardSettings2.getSwipeDownAction()), SettingsMergeHelper.invokeSuspend$s(this.$restored.getSwipeLeftAction(), keyboardSettings2.getSwipeLeftAction()), SettingsMergeHelper.invokeSuspend$s(this.$restored.getSwipeRightAction(), keyboardSettings2.getSwipeRightAction()), false, false, false, false, false, (List) SettingsMergeHelper.invokeSuspend$n(this.$restored.getSmartBarButtons(), keyboardSettings2.getSmartBarButtons()), false, false, false, false, false, false, 0.0f, 0, false, false, false, entitlementsJson, entitlementsSig, lastVerifyAt, deviceId, -47769858, 268401695);
    }

    @Override
    public Object invoke(Object p) {
        // Untyped entry point; casts to KeyboardSettings.
        return invoke((KeyboardSettings) p);
    }
}
