package app.core;

/**
 * Stands in for the package-private MessageInfo of androidx.datastore.preferences.protobuf.
 */
public interface TypeInfo {
}
