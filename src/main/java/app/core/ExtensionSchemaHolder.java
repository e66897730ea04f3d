/*
 * Holds the protobuf extension schemas: the lite one is always built, while the full one is loaded
 * through reflection and stays null if that class cannot be found or constructed.
 */
package app.core;

public abstract class ExtensionSchemaHolder {
   public static final ProtoExtensionSchema FULL_EXTENSION_SCHEMA;
   public static final ProtoExtensionSchema LITE_EXTENSION_SCHEMA = new ProtoExtensionSchema();

   static {
      ProtoExtensionSchema schema = null;
      try {
         schema = (ProtoExtensionSchema)Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
      } catch (Exception e) {
      }

      FULL_EXTENSION_SCHEMA = schema;
   }
}
