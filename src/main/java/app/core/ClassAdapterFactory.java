/*
 * A Gson TypeAdapterFactory offers one fixed adapter for a chosen class. With kind 0, only that
 * exact raw type matches. With any other kind, the class and its subtypes match, and each match
 * gets a HierarchyAdapter built from this factory and the requested class. Returning null lets
 * Gson move on to its other factories.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ClassAdapterFactory implements TypeAdapterFactory {
    public final int kind;
    public final TypeAdapter adapter;
    public final Class rawType;

    public ClassAdapterFactory(Class rawType, TypeAdapter adapter, int kind) {
        this.kind = kind;
        this.rawType = rawType;
        this.adapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Class typeClass = type.getRawType();
        switch (this.kind) {
            case 0:
                // Class objects are compared by identity, so a subclass of rawType gets null here.
                if (this.rawType == typeClass) {
                    return this.adapter;
                }
                return null;
            default:
                // For example, with rawType Number a request for Integer passes and one for String
                // returns null.
                if (!this.rawType.isAssignableFrom(typeClass)) {
                    return null;
                }
                return new HierarchyAdapter(this, typeClass);
        }
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        TypeAdapter adapter = this.adapter;
        Class cls = this.rawType;
        switch (kind) {
            case 0:
                // The text differs by kind so the two matching modes can be told apart in logs.
                return "Factory[type=" + cls.getName() + ",adapter=" + adapter + "]";
            default:
                return "Factory[typeHierarchy=" + cls.getName() + ",adapter=" + adapter + "]";
        }
    }
}
