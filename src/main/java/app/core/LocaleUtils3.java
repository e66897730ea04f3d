package app.core;

import android.os.LocaleList;

public abstract class LocaleUtils3 {
    /**
     * Parses a comma-separated list of language tags; LocaleList needs API 24.
     */
    public static LocaleList toLocaleList(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
