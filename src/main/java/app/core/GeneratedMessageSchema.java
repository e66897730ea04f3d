package app.core;

/**
 * Schema for a message that carries only unknown fields and extensions; equality, hashing and size
 * look only at unknown fields.
 */
public final class GeneratedMessageSchema implements ProtoSchema {
    public final ExtensionsSchema extensionSchema;
    public final MessageBase messageDefaultInstance;
    public final UnknownFieldsSchema unknownFieldSchema;

    public GeneratedMessageSchema(UnknownFieldsSchema unknownFieldSchema, ExtensionsSchema extensionSchema, MessageBase messageDefaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // The getClass calls act as null checks that throw if the schema is null.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.messageDefaultInstance = messageDefaultInstance;
    }

    private void mergeFromHelper(UnknownFieldsSchema unknownFieldSchema, ExtensionsSchema extensionSchema, Object message) {
        LiteMessage liteMessage = (LiteMessage) message;
        unknownFieldSchema.getClass();
        // The shared empty instance must not be modified, so a fresh mutable set replaces it
        // before merging.
        if (liteMessage.unknownFields == UnknownFields.EMPTY) {
            liteMessage.unknownFields = UnknownFields.create();
        }
        extensionSchema.getClass();
        ExtensionSupport.extensionsOf(message);
        throw null;
    }

    private int getUnknownFieldsSerializedSize(UnknownFieldsSchema schema, Object message) {
        schema.getClass();
        UnknownFields fields = ((LiteMessage) message).unknownFields;
        int size = fields.cachedSize;
        // A cached size of -1 means not yet computed; the total is stored so later calls skip the
        // loop.
        if (size == -1) {
            int total = 0;
            for (int index = 0; index < fields.count; index++) {
                // The low three bits of a tag are the wire type; shifting by 3 leaves the field
                // number, so tag 42 gives field 5.
                int fieldNumber = fields.tags[index] >>> 3;
                ByteData value = (ByteData) fields.values[index];
                // start and end group tags, field 2 with the number and field 3 with the bytes
                int groupTagsSize = OutputSizes.tagSize(1) * 2;
                // Each entry is sized as a message-set item: group start and end tags, field 2
                // holding the number and field 3 holding the bytes.
                total += OutputSizes.bytesSize(3, value) + OutputSizes.uint32Size(2, fieldNumber) + groupTagsSize;
            }
            fields.cachedSize = total;
            size = total;
        }
        return size;
    }

    private boolean unknownFieldsEquals(UnknownFieldsSchema schema, Object first, Object second) {
        schema.getClass();
        if (!((LiteMessage) first).unknownFields.equals(((LiteMessage) second).unknownFields)) {
            return false;
        }
        return true;
    }

    private int unknownFieldsHashCode(UnknownFieldsSchema schema, Object message) {
        schema.getClass();
        return ((LiteMessage) message).unknownFields.hashCode();
    }

    @Override
    public final boolean equals(Object first, Object second) {
        if (!unknownFieldsEquals(this.unknownFieldSchema, first, second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getSerializedSize(Object message) {
        return getUnknownFieldsSerializedSize(this.unknownFieldSchema, message);
    }

    @Override
    public final int hashCode(Object message) {
        return unknownFieldsHashCode(this.unknownFieldSchema, message);
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        ExtensionSupport.extensionsOf(message);
        throw null;
    }

    @Override
    public final void mergeFromMessage(Object target, Object source) {
        SchemaHelpers.mergeUnknownFields(this.unknownFieldSchema, target, source);
    }

    @Override
    public final void mergeFrom(Object message, FieldReader reader, NativeLibs registry) {
        mergeFromHelper(this.unknownFieldSchema, this.extensionSchema, message);
    }

    @Override
    public final Object newInstance() {
        // Dynamic method 5 yields a builder from the default instance; buildPartial skips the
        // required-field check.
        return ((MessageBuilder) ((LiteMessage) this.messageDefaultInstance).dynamicMethod(5)).buildPartial();
    }

    @Override
    public final void makeImmutable(Object message) {
        this.unknownFieldSchema.getClass();
        ((LiteMessage) message).unknownFields.mutable = false;
        this.extensionSchema.getClass();
        ExtensionSupport.extensionsOf(message);
        throw null;
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer) {
        this.extensionSchema.getClass();
        ExtensionSupport.extensionsOf(message);
        throw null;
    }
}
