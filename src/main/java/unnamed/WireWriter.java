/*
 * Encodes protocol buffer wire-format values into a ByteArrayOutputStream: base-128 varints, field
 * tags, little-endian fixed-width integers and length-prefixed byte strings. writeTag and
 * writeBytes build on writeVarint, and writeString builds on writeBytes, so callers append field
 * after field to one shared stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Writes the protocol buffer wire format into a byte buffer (used by the lite runtime). */
final class WireWriter {
    private WireWriter() {
    }

    static void writeVarint(ByteArrayOutputStream out, long value) {
        // Emits seven bits per byte, lowest group first, and sets the high bit while more bits
        // remain. For example, 300 gives 0xAC then 0x02. The unsigned shift lets a negative value
        // end after ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    static void writeTag(ByteArrayOutputStream out, int number, int wireType) {
        // Masking to 32 unsigned bits keeps a tag whose top bit is set from being sign-extended
        // into a ten-byte varint.
        writeVarint(out, ((number << 3) | wireType) & 0xFFFFFFFFL);
    }

    /**
     * Writes the least significant byte first, as the wire format requires.
     */
    static void writeFixed32(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    static void writeFixed64(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        // The length prefix is the byte count, not the character count.
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    static void writeString(ByteArrayOutputStream out, String value) {
        writeBytes(out, value.getBytes(StandardCharsets.UTF_8));
    }
}
