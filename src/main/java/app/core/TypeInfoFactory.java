package app.core;

/**
 * Stands in for the package-private MessageInfoFactory of androidx.datastore.preferences.protobuf.
 */
public interface TypeInfoFactory {
    /** Whether a message info can be made for the type (isSupported). */
    boolean canHandle(Class type);

    /** The message info of the type (messageInfoFor). */
    TypeInfo createFor(Class type);
}
