package app.core;

/**
 * Stand-in for androidx.fragment.app.Fragment.OnPreAttachedListener (private in fragment): work a
 * fragment runs just before it is attached to its host.
 */
public abstract class PreAttachListener {
    /**
     * This runs before the attach, so the fragment has no host while it runs.
     */
    public abstract void onPreAttached();
}
