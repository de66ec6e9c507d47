/*
 * Keeps its byte array private and never hands it out through a public method. Each factory copies
 * its input and toByteArray returns a clone, so the contents can't change after construction and
 * the content-based equals and hashCode stay stable.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An immutable sequence of bytes, the value of a bytes field. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    /**
     * Copies bytes from offset up to, but not including, offset + length; for example offset 1 and
     * length 3 copy indices 1, 2 and 3.
     */
    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public static ByteString copyFromUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return bytes.length;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /**
     * The String constructor replaces malformed UTF-8 sequences instead of throwing.
     */
    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The backing array, for the runtime's writer only; never modified. */
    byte[] internalBytes() {
        return bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    /**
     * Shows only the size, never the contents.
     */
    @Override
    public String toString() {
        return "ByteString[size=" + bytes.length + "]";
    }
}
