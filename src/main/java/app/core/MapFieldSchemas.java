package app.core;

public abstract class MapFieldSchemas {
   // null when the full protobuf runtime is not on the classpath
   public static final MapUtils fullSchema = loadSchemaForFullRuntime();
   public static final MapUtils liteSchema = new MapUtils();

   /**
    * Any failure, including a missing class or a failed cast, yields null. liteSchema is never
    * null.
    */
   private static MapUtils loadSchemaForFullRuntime() {
      MapUtils schema;
      try {
         schema = (MapUtils)Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         schema = null;
      }

      return schema;
   }
}
