/*
 * Builds the settings dialogs that this Function0 opens on a tap, chosen by which constructor made
 * it. With the typing page, invoke lists the visible languages as single-choice items and saves
 * the picked one as the default. With the key layout page, it opens a three-field form for one
 * letter. Each change goes to insertItem of the page that built it, as a transform from the
 * current KeyboardSettings to the new one. The dialogs read and write only through these
 * transforms.
 */
package app.core;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import ir.zalleria.keyboard.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The default input language row of the typing page: a list of the keyboard's languages with the
 * current default checked; the picked one becomes the default. Kind 1: a letter's row of the key
 * layout page, which edits that letter's main character, second character and word.
 */
public final class LanguageChooser extends Lambda implements Function0 {
    public final KeyboardSettings settings;
    public final Context context;
    /**
     * This is null when keyPage is set and set when keyPage is null, so the two constructors make
     * the two kinds.
     */
    public final PerformanceSettingsPage page;
    public final KeyLayoutSettingsFragment keyPage;
    public final String letter;

    public LanguageChooser(KeyboardSettings settings, Context context, PerformanceSettingsPage page) {
        super(0);
        this.settings = settings;
        this.context = context;
        this.page = page;
        this.keyPage = null;
        this.letter = null;
    }

    public LanguageChooser(KeyLayoutSettingsFragment keyPage, String letter, KeyboardSettings settings, int kind) {
        super(0);
        this.settings = settings;
        // requireContext throws if the fragment is not attached, so this chooser can only be built
        // while the page is showing.
        this.context = keyPage.requireContext();
        this.page = null;
        this.keyPage = keyPage;
        this.letter = letter;
    }

    @Override
    public final Object invoke() {
        // Only the second constructor sets keyPage, so a non-null keyPage means the letter form is
        // wanted.
        if (keyPage != null) {
            editLetter();
            return Unit.INSTANCE;
        }
        List<Language> languages = settings.getVisibleLanguages();
        // labels is parallel to languages, so the index the dialog reports also indexes languages.
        String[] labels = new String[languages.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = page.languageLabel(languages.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(page.getString(R.string.perf_default_input))
                .setSingleChoiceItems(labels, languages.indexOf(settings.getDefaultLanguage()), (dialog, which) -> {
                    Language language = languages.get(which);
                    // The transform reads the settings at the moment it is applied, not the ones
                    // captured when the dialog opened.
                    page.insertItem(current -> {
                        KeyboardSettings it = (KeyboardSettings) current;
                        // It copies the double-tap window and all four swipe actions from the
                        // current settings, so only the default language changes.
                        return SwitchListener.withTypingOptions(it, it.getDoubleTapWindowMs(), language, it.getSwipeUpAction(),
                                it.getSwipeDownAction(), it.getSwipeLeftAction(), it.getSwipeRightAction());
                    });
                    // A single-choice list does not close on a tap, so the dialog is dismissed by
                    // hand.
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        return Unit.INSTANCE;
    }

    /** An empty field removes the letter's entry, so the letter goes back to its own character. */
    private void editLetter() {
        float density = context.getResources().getDisplayMetrics().density;
        // This is 20 dp in pixels, for example 40 px at density 2.0.
        int padding = (int) (20 * density);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(KeyLayoutSettingsFragment.createHintLabel(context, padding, density, keyPage.getString(R.string.keyed_edit_main)));
        // Each field starts from getEntryValue of the matching stored string for this letter: main
        // characters here, then second characters, then words.
        EditText main = KeyLayoutSettingsFragment.createTextInput(context, padding, density, letter,
                KeyLayoutSettingsFragment.getEntryValue(settings.getCustomMainChars(), letter));
        form.addView(main);
        form.addView(KeyLayoutSettingsFragment.createHintLabel(context, padding, density, keyPage.getString(R.string.keyed_edit_second)));
        EditText second = KeyLayoutSettingsFragment.createTextInput(context, padding, density, null,
                KeyLayoutSettingsFragment.getEntryValue(settings.getCustomSecondChars(), letter));
        form.addView(second);
        form.addView(KeyLayoutSettingsFragment.createHintLabel(context, padding, density, keyPage.getString(R.string.keyed_edit_words)));
        EditText words = KeyLayoutSettingsFragment.createTextInput(context, padding, density, null,
                KeyLayoutSettingsFragment.getEntryValue(settings.getCustomWords(), letter));
        form.addView(words);
        new AlertDialog.Builder(context)
                .setTitle(keyPage.getResources().getString(R.string.keyed_key_label, letter))
                .setView(form)
                .setPositiveButton(R.string.ok, (dialog, which) -> keyPage.insertItem(current -> {
                    KeyboardSettings it = (KeyboardSettings) current;
                    // Each SettingsEdit.with works on the result of the one before it, so all
                    // three edits land in the single settings the transform returns.
                    it = SettingsEdit.with(it, SettingsEdit.MAIN_CHARS,
                            KeyLayoutSettingsFragment.updateEntry(keyPage, it.getCustomMainChars(), letter, main.getText().toString().trim()));
                    it = SettingsEdit.with(it, SettingsEdit.SECOND_CHARS,
                            KeyLayoutSettingsFragment.updateEntry(keyPage, it.getCustomSecondChars(), letter, second.getText().toString().trim()));
                    return SettingsEdit.with(it, SettingsEdit.WORDS,
                            KeyLayoutSettingsFragment.updateEntry(keyPage, it.getCustomWords(), letter, words.getText().toString().trim()));
                }))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
