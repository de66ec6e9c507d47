package unnamed;

/** Thrown when bytes handed to a lite message parser are not a valid encoding of the message. */
public class InvalidProtoException extends RuntimeException {
    public InvalidProtoException(String message) {
        super(message);
    }

    public InvalidProtoException(String message, Throwable cause) {
        super(message, cause);
    }
}
