package unnamed;

/** Common type of lite messages and their builders. */
public interface MessageLiteOrBuilder {
}
