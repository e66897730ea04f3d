package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A character picked in a key layout dialog: the option at the picked index becomes, by kind, 0 the
 * extra key's English character, 1 the dot key's character, 2 the space key's long-press
 * character, 3 the extra key's character.
 */
public final class CharSelectionListener extends Lambda implements Function1 {
    /**
     * Indexed by kind, so the order must match the kinds 0 to 3 above.
     */
    private static final int[] OPTIONS = {SettingsEdit.EXTRA_CHAR_EN, SettingsEdit.DOT_CHAR, SettingsEdit.SPACE_CHAR, SettingsEdit.EXTRA_CHAR};

    public final KeyLayoutSettingsFragment fragment;
    public final List options;
    public final int kind;

    public CharSelectionListener(KeyLayoutSettingsFragment fragment, List options, int kind) {
        super(1);
        this.fragment = fragment;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        // The index arrives boxed and must lie within options, or get throws.
        String picked = (String) options.get(((Integer) index).intValue());
        fragment.insertItem(it -> SettingsEdit.with((KeyboardSettings) it, OPTIONS[kind], picked));
        return Unit.INSTANCE;
    }
}
