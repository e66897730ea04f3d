/*
 * A key action that carries the text it commits; two instances are equal exactly when their texts
 * are equal, and hashCode follows the text to match.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Commits its text.
 */
public final class TextAction extends KeyAction {
    public final String text;

    public TextAction(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TextAction && Intrinsics.areEqual(this.text, ((TextAction) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }
}
