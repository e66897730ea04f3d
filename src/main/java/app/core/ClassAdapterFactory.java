package app.core;

public final class ClassAdapterFactory implements ValueAdapterFactory {
    public final int kind;
    public final ValueAdapter adapter;
    public final Class rawType;

    public ClassAdapterFactory(Class rawType, ValueAdapter adapter, int kind) {
        this.kind = kind;
        this.rawType = rawType;
        this.adapter = adapter;
    }

    @Override
    public final ValueAdapter create(JsonEngine engine, TypeRef type) {
        Class typeClass = type.rawType;
        switch (this.kind) {
            case 0:
                if (this.rawType == typeClass) {
                    return this.adapter;
                }
                return null;
            default:
                // Subtypes get a HierarchyAdapter wrapping this factory, not the bare adapter.
                if (!this.rawType.isAssignableFrom(typeClass)) {
                    return null;
                }
                return new HierarchyAdapter(this, typeClass);
        }
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        ValueAdapter adapter = this.adapter;
        Class cls = this.rawType;
        switch (kind) {
            case 0:
                // The label shows which matching rule applies.
                return "Factory[type=" + cls.getName() + ",adapter=" + adapter + "]";
            default:
                return "Factory[typeHierarchy=" + cls.getName() + ",adapter=" + adapter + "]";
        }
    }
}
