package app.core;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Stands in for the anonymous TypeAdapter of Gson's TypeAdapters.newTypeHierarchyFactory (private
 * in Gson): writes through the factory's adapter and checks that a read value is of the requested
 * subtype.
 */
final class HierarchyAdapter extends TypeAdapter<Object> {
    private final ClassAdapterFactory factory;
    private final Class requestedType;

    HierarchyAdapter(ClassAdapterFactory factory, Class requestedType) {
        this.factory = factory;
        this.requestedType = requestedType;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Writing does not check the type, so any value the factory's adapter accepts is written.
        factory.adapter.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A null read passes through unchecked.
        Object result = factory.adapter.read(in);
        // A factory registered for a supertype may read a sibling subtype, which is rejected here
        // rather than failing later at a cast.
        if (result != null && !requestedType.isInstance(result)) {
            // getPreviousPath names the value just read, so the message points at the offending
            // JSON element.
            throw new JsonSyntaxException("Expected a " + requestedType.getName() + " but was "
                    + result.getClass().getName() + "; at path " + in.getPreviousPath());
        }
        return result;
    }
}
