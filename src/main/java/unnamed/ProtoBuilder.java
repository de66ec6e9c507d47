package unnamed;

/**
 * Builder of a lite message. It edits {@link #instance}; callers call copyOnWrite() before each
 * change, so a message already handed out by build() is never changed.
 */
public class ProtoBuilder implements MessageLiteOrBuilder {
    private final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;
    private boolean isBuilt;

    protected ProtoBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Gives the builder its own copy of the message if the current one was already built. */
    public final void copyOnWrite() {
        if (isBuilt) {
            GeneratedMessageLite copy = defaultInstance.newMutableInstance();
            GeneratedMessageLite.schemaFor(copy).merge(copy, instance);
            instance = copy;
            isBuilt = false;
        }
    }

    public GeneratedMessageLite buildPartial() {
        if (!isBuilt) {
            instance.makeImmutable();
            isBuilt = true;
        }
        return instance;
    }

    /** The built message, typed as the caller's target (a builder only builds its own type). */
    public <T extends GeneratedMessageLite> T build() {
        return (T) buildPartial();
    }

    /** Starts again from an empty message. */
    public ProtoBuilder clear() {
        instance = defaultInstance.newMutableInstance();
        isBuilt = false;
        return this;
    }

    public ProtoBuilder mergeFrom(GeneratedMessageLite other) {
        copyOnWrite();
        GeneratedMessageLite.schemaFor(instance).merge(instance, other);
        return this;
    }
}
