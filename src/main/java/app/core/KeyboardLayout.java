package app.core;

import java.util.List;

/**
 * A built keyboard: its rows, the page it shows and its language.
 */
public final class KeyboardLayout {
    public final List rows;
    public final KeyboardPage page;
    public final Language language;

    public KeyboardLayout(List rows, KeyboardPage page, Language language) {
        this.rows = rows;
        this.page = page;
        this.language = language;
    }
}
