package app.core;

/**
 * Adds nothing to ProtoBuilder, and the message goes straight to the base constructor.
 */
public final class ExtendedWrapper extends ProtoBuilder {
    public ExtendedWrapper(ProtoMessage message) {
        super(message);
    }
}
