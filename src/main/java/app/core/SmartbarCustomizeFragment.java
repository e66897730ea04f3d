package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chooses the smart bar's buttons: one switch per button the smart bar can show. A button switched
 * on goes to the end of the bar; the others keep their order.
 */
public final class SmartbarCustomizeFragment extends RepoFragment {
    /**
     * BUTTONS and LABELS are parallel: same length, same order. These ids are what smartBarButtons
     * stores, so renaming one drops that button from saved settings.
     */
    private static final String[] BUTTONS = {"clipboard", "voice", "calculator", "translate", "date", "google_search", "copy",
            "select_all", "paste", "saved_texts", "symbols", "settings", "emoji", "cursor_left", "cursor_right", "cut", "tools",
            "decor", "half_space"};
    private static final int[] LABELS = {R.string.smartbar_btn_clipboard, R.string.smartbar_btn_voice, R.string.smartbar_btn_calculator,
            R.string.smartbar_btn_translate, R.string.smartbar_btn_date, R.string.smartbar_btn_google_search, R.string.smartbar_btn_copy,
            R.string.smartbar_btn_select_all, R.string.smartbar_btn_paste, R.string.smartbar_btn_saved, R.string.smartbar_btn_symbols,
            R.string.smartbar_btn_settings, R.string.smartbar_btn_emoji, R.string.smartbar_btn_cursor_left, R.string.smartbar_btn_cursor_right,
            R.string.smartbar_btn_cut, R.string.smartbar_btn_tools, R.string.smartbar_btn_decor, R.string.smartbar_btn_half_space};

    @Override
    public final void bindContent(LinearLayout linearLayout, KeyboardSettings settings) {
        Context context = requireContext();
        ViewGroup card = SettingsHelper.createCardLayout(context);
        linearLayout.addView(card);
        for (int i = 0; i < BUTTONS.length; i++) {
            String id = BUTTONS[i];
            // Dividers go only between rows, none above the first.
            if (i > 0) {
                card.addView(SettingsHelper.createDivider(context));
            }
            // Each switch starts from the saved list, and its lambda captures its own id.
            card.addView(SettingsHelper.createSwitchRow(context, getString(LABELS[i]), null, settings.getSmartBarButtons().contains(id),
                    (Function1) checked -> {
                        // withButton works on the snapshot handed to the transform when it runs,
                        // not on the settings these rows were built from.
                        insertItem(current -> withButton((KeyboardSettings) current, id, (Boolean) checked));
                        return Unit.INSTANCE;
                    }));
        }
    }

    /** The settings with id added to the end of the smart bar, or taken off it. */
    public static KeyboardSettings withButton(KeyboardSettings settings, String id, boolean shown) {
        // Copied, so the list inside settings is left unchanged.
        List<String> buttons = new ArrayList<>(settings.getSmartBarButtons());
        // Removed first, so an id never appears twice. Switching on a shown button moves it to the
        // end: [a, b, c] with b on gives [a, c, b].
        buttons.remove(id);
        if (shown) {
            buttons.add(id);
        }
        // Every mask bit but the one for smartBarButtons (bit 15 of the second mask) keeps the field.
        return KeyboardSettings.copy$default(settings, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, buttons, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, ~(1 << 15));
    }
}
