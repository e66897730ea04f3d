/*
 * Applies the main screen's app-language choice: the chosen index picks a language tag, which
 * becomes the app's locale through AppCompat.
 */
package app.core;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import ir.zalleria.keyboard.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The main screen's app-language choice: applies the chosen language as the app's locale. */
public final class LanguageChoiceCallback implements Function1<Integer, Unit> {
   public static final LanguageChoiceCallback INSTANCE = new LanguageChoiceCallback();

   @Override
   public Unit invoke(Integer index) {
      // The index points into the companion's code list, so it must be in range or get throws.
      String code = MainActivity.Companion.getLanguageCodes().get(index);
      // One tag yields a one-entry locale list, and AppCompat applies it to the whole app.
      AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code));
      return Unit.INSTANCE;
   }
}
