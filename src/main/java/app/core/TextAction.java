package app.core;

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
        return obj instanceof TextAction && KotlinHelpers.areEqual(this.text, ((TextAction) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }
}
