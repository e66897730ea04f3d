package app.core;

/**
 * Stands in for the package-private ExtensionSchemaLite of androidx.datastore.preferences.protobuf,
 * of which ExtensionSchemaHolder keeps one instance; it needs no members here.
 */
public class ProtoExtensionSchema {
}
