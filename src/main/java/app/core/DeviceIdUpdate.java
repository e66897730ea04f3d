/*
 * Kotlin one-argument function whose kind, fixed at construction, picks what it does with the
 * stored string. Kind 0 runs the string as SQL on a SupportSQLiteDatabase. Kinds 1 to 6 return a
 * copy of a KeyboardSettings with the string put into one argument slot of KeyboardSettings.copy.
 * Any other kind puts the string in front of a line of text. The untyped invoke dispatches by kind
 * and casts its argument, so callers must pass the type that the kind expects.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceIdUpdate extends Lambda implements Function1 {
    public final int kind;
    public final String value;

    /**
     * super(1) declares an arity of one, matching Function1.
     */
    public DeviceIdUpdate(String value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    /**
     * Reached from the untyped invoke only for kinds 1 to 6; kind 6 lands in the default branch.
     * Each branch rejects a null settings object through checkNotNullParameter. The branches
     * differ only in which copy argument receives the text and in the two trailing int arguments.
     */
    public final KeyboardSettings invoke(KeyboardSettings it) {
        String text = this.value;
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 1 and 2 pass identical arguments, so both kinds produce the same copy.
                return KeyboardSettings.copy(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, text, -1, Integer.MAX_VALUE);
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, text, -1, Integer.MAX_VALUE);
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, text, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -65);
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, text, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -129);
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, text, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -257);
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return KeyboardSettings.copy(it, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, text, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, -513);
        }
    }

    @Override
    public final Object invoke(Object arg) {
        String line;
        String text = this.value;
        switch (this.kind) {
            case 0:
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) arg;
                Intrinsics.checkNotNullParameter(db, "db");
                // Kind 0 executes the text as one SQL statement and returns null rather than a
                // value.
                db.execSQL(text);
                return null;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // An argument that is not a KeyboardSettings fails this cast with
                // ClassCastException.
                return invoke((KeyboardSettings) arg);
            default:
                line = (String) arg;
                Intrinsics.checkNotNullParameter(line, "line");
                // For example, a stored value of "> " and a line "abc" give "> abc"; a null line
                // is rejected by the check above.
                return text + line;
        }
    }
}
