package app.core;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The customize row of the smart bar page: opens the smart bar customize screen on top of it, so
 * back returns to the page.
 */
public final class SmartBarCustomizeAction extends Lambda implements Function0 {
    public final KeyboardSettingsFragment fragment;
    public final int kind;

    public SmartBarCustomizeAction(KeyboardSettingsFragment fragment, int kind) {
        // Arity 0, as a Function0.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException outside SettingsActivity, and IllegalStateException from
        // requireActivity when detached.
        SettingsActivity activity = (SettingsActivity) fragment.requireActivity();
        // The title comes from this fragment's resources.
        activity.showFragment(new SmartbarCustomizeFragment(), fragment.getString(R.string.sb_customize), true);
        return Unit.INSTANCE;
    }
}
