package app.core;

/**
 * One key of a symbol page: the symbol it commits and an optional long-press alternate.
 */
public final class SymbolDef {
    public final String symbol;
    /**
     * May be null when the key has no long-press alternate.
     */
    public final String alternate;

    public SymbolDef(String symbol, String alternate) {
        this.symbol = symbol;
        this.alternate = alternate;
    }
}
