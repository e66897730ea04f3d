package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ir.zalleria.keyboard.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The default input language row of the typing page: a list of the keyboard's languages with the
 * current default checked; the picked one becomes the default.
 */
public final class LanguageChooser extends Lambda implements Function0 {
    public final KeyboardSettings settings;
    public final Context context;
    public final PerformanceSettingsPage page;

    public LanguageChooser(KeyboardSettings settings, Context context, PerformanceSettingsPage page) {
        super(0);
        this.settings = settings;
        this.context = context;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        List<Language> languages = settings.getVisibleLanguages();
        String[] labels = new String[languages.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = page.languageLabel(languages.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(page.getString(R.string.perf_default_input))
                .setSingleChoiceItems(labels, languages.indexOf(settings.getDefaultLanguage()), (dialog, which) -> {
                    Language language = languages.get(which);
                    page.insertItem(current -> {
                        KeyboardSettings it = (KeyboardSettings) current;
                        return SwitchListener.withTypingOptions(it, it.getDoubleTapWindowMs(), language, it.getSwipeUpAction(),
                                it.getSwipeDownAction(), it.getSwipeLeftAction(), it.getSwipeRightAction());
                    });
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        return Unit.INSTANCE;
    }
}
