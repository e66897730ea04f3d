package app.core;

public abstract class Constants2 extends ComponentBase {
    /**
     * Zero means no flags are set.
     */
    public static final int FLAG_NONE = 0;
}
