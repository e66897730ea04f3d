package app.core;

/**
 * Carries only a message.
 */
public final class MessageException extends ProtoParseException {
    public MessageException(String str) {
        super(str);
    }
}
