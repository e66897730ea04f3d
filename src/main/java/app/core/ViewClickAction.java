package app.core;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Ref;

/**
 * A swatch of the appearance page's colour chooser: its colour (null: none, the theme's own
 * background) becomes the keyboard's background colour, and the chooser closes.
 */
public final class ViewClickAction implements View.OnClickListener {
    public final Fragment fragment;
    public final Ref.ObjectRef dialogHolder;
    public final Integer color;
    public final int kind;

    public ViewClickAction(Fragment fragment, Ref.ObjectRef dialogHolder, Integer color, int kind) {
        this.fragment = fragment;
        this.dialogHolder = dialogHolder;
        this.color = color;
        this.kind = kind;
    }

    /**
     * A null colour is stored as it is, which means the theme's own background. fragment must be
     * an AppearanceFragment, and dialogHolder.element must hold the dialog before any tap.
     */
    @Override
    public final void onClick(View view) {
        ((AppearanceFragment) fragment).insertItem(it -> SettingsEdit.with((KeyboardSettings) it, SettingsEdit.BG_COLOR, color));
        ((Dialog) dialogHolder.element).dismiss();
    }
}
