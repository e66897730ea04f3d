package app.core;

/**
 * Opens the symbols panel.
 */
public final class SymbolsAction extends KeyAction {
    /**
     * There is one shared instance, because the action holds no state.
     */
    public static final SymbolsAction INSTANCE = new SymbolsAction();
}
