package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A switch of the smart bar page: writes the new state of one smart bar option to the settings.
 * index is the switch's row: 0 smart bar shown, 1 matches the theme, 2 on the right, 3 word
 * suggestions, 4 autocomplete.
 */
public final class SmartBarToggle extends Lambda implements Function1 {
    // The KpCopyTransform index that sets each row's option.
    private static final int[] TRANSFORMS = {23, 24, 25, 26, 27};

    public final KeyboardSettingsFragment fragment;
    public final int index;

    public SmartBarToggle(KeyboardSettingsFragment fragment, int index) {
        // Arity 1, as a Function1.
        super(1);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object checked) {
        // An index above 4 throws ArrayIndexOutOfBoundsException. A null checked throws
        // NullPointerException on unboxing.
        fragment.insertItem(new KpCopyTransform(TRANSFORMS[index], ((Boolean) checked).booleanValue()));
        return Unit.INSTANCE;
    }
}
