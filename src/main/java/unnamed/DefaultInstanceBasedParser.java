/*
 * Builds a message by merging the stream into a fresh mutable copy of the default instance through
 * the type's schema, then freezing it.
 */
package unnamed;

/** Parser that makes new messages from the type's default instance. */
public class DefaultInstanceBasedParser implements Parser {
    private final GeneratedMessageLite defaultInstance;

    public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        GeneratedMessageLite message = defaultInstance.newMutableInstance();
        GeneratedMessageLite.schemaFor(message).mergeFrom(message, input);
        // makeImmutable runs after merging, so the returned message is frozen only once fully
        // read.
        message.makeImmutable();
        return message;
    }
}
