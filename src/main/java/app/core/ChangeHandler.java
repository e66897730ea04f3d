package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 5: a settings change for SettingsRepository.update, from the theme store and the main
 * screen's theme choice: the captured theme's id becomes themeId; mask1 -2 clears only bit 1,
 * the themeId slot.
 * Kind 6: the calculator's convertDigits, one part of the expression grouped by thousands.
 */
public final class ChangeHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object captured;

    public ChangeHandler(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 6 gets a string; every other kind is treated as kind 5 and needs KeyboardSettings.
        if (this.kind == 6) {
            return CalculatorView.addThousandsSeparators((String) arg);
        }
        KeyboardSettings it = (KeyboardSettings) arg;
        Intrinsics.checkNotNullParameter(it, "it");
        String themeId = ((KeyboardTheme) this.captured).id;
        // The zeros, nulls and falses are placeholders: the mask takes every slot but themeId from
        // it.
        return KeyboardSettings.copy(it, themeId, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -2, -1);
    }
}
