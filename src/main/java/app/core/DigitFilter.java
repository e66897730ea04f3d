package app.core;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only the digits 0-9 into a field.
 */
public final class DigitFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Pasting "a1b2" gives "12"; all-digit input returns null.
        StringBuilder digits = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char ch = source.charAt(i);
            if (ch >= '0' && ch <= '9') {
                digits.append(ch);
            }
        }
        // null keeps the text as it came.
        return digits.length() == end - start ? null : digits;
    }
}
