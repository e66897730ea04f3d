/*
 * Wraps LocaleList.forLanguageTags, which parses comma-separated language tags, and
 * TextView.setTextLocales.
 */
package app.core;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleListUtils {

    public static LocaleList toLocaleList(String tag) {
        return LocaleList.forLanguageTags(tag);
    }

    public static void applyLocales(TextView textView, LocaleList locales) {
        textView.setTextLocales(locales);
    }

}
