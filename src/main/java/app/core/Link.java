package app.core;

/**
 * Immutable pairing of a source and a target under an int id.
 */
public final class Link {

    public final LinkSource source;
    public final LinkTarget target;
    public final int id;

    public Link(LinkSource source, LinkTarget target, int id) {
        this.source = source;
        this.target = target;
        this.id = id;
    }
}
