package app.core;

/**
 * Exposes the shared default instance through this interface.
 */
public interface ScopeHolder extends ScopeBase, ScopeElement {
    public static final ScopeHolderImpl DEFAULT_INSTANCE = ScopeHolderImpl.DEFAULT_INSTANCE;
}
