/*
 * A key action that names its target page. Two are equal only when they hold the same page object,
 * and they hash as that page does.
 */
package app.core;

/**
 * Switches the keyboard to another page.
 */
public final class PageAction extends KeyAction {
    public final KeyboardPage page;

    public PageAction(KeyboardPage page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PageAction && this.page == ((PageAction) obj).page;
    }

    @Override
    public final int hashCode() {
        return this.page.hashCode();
    }
}
