package unnamed;

/** Builds messages of one type from their wire encoding. */
public interface Parser {
    Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
