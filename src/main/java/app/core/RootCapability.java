package app.core;

/** The route the root guide offers for the device, with the title and text of its status row. */
public final class RootCapability {
    /**
     * title and description are finished display text for the status row.
     */
    public final UnlockMethod method;
    public final SupportLevel level;
    public final String title;
    public final String description;
    /** True where the route comes with a warning (may stop working, guide only, or blocked). */
    public final boolean caveat;

    public RootCapability(UnlockMethod method, SupportLevel level, String title, String description, boolean caveat) {
        this.method = method;
        this.level = level;
        this.title = title;
        this.description = description;
        this.caveat = caveat;
    }
}
