/*
 * Exposes Locale.getScript, the four-letter ISO 15924 script code of a locale.
 */
package app.core;

import java.util.Locale;

public abstract class LocaleUtils {
    public static String getScriptName(Locale locale) {
        return locale.getScript();
    }
}
