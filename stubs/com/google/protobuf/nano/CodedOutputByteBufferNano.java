// Stand-in for the maker's nano protocol buffer runtime (com.google.protobuf.nano), which may not
// be fetched: writes the protocol buffer wire format (tags, varints, little-endian fixed32,
// length-delimited strings and messages) into a fixed byte array, and computes the sizes of the
// encodings. Written from the callers.
package com.google.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Encodes protocol buffer wire data into a fixed slice of a byte array, moving one write position
 * that every write checks against the limit, throwing OutOfSpaceException when a write would run
 * past it. The static compute*Size methods give the byte counts the matching writes produce, so a
 * caller can size the array first and then use checkNoSpaceLeft to confirm it was filled exactly.
 */
public final class CodedOutputByteBufferNano {

  /** Thrown when a write does not fit in the space left in the array. */
  public static class OutOfSpaceException extends IOException {
    OutOfSpaceException(int position, int limit) {
      super("Out of space: position " + position + ", limit " + limit + ".");
    }
  }

  private static final int LITTLE_ENDIAN_32_SIZE = 4;

  private final byte[] buffer;
  private final int limit;
  private int position;

  private CodedOutputByteBufferNano(byte[] buffer, int offset, int length) {
    this.buffer = buffer;
    this.position = offset;
    this.limit = offset + length;
  }

  public static CodedOutputByteBufferNano newInstance(byte[] flatArray) {
    return newInstance(flatArray, 0, flatArray.length);
  }

  public static CodedOutputByteBufferNano newInstance(byte[] flatArray, int offset, int length) {
    return new CodedOutputByteBufferNano(flatArray, offset, length);
  }

  // Writes with a tag.

  public void writeFloat(int fieldNumber, float value) throws OutOfSpaceException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_FIXED32);
    writeFloatNoTag(value);
  }

  public void writeInt64(int fieldNumber, long value) throws OutOfSpaceException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
    writeRawVarint64(value);
  }

  public void writeInt32(int fieldNumber, int value) throws OutOfSpaceException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
    writeInt32NoTag(value);
  }

  public void writeBool(int fieldNumber, boolean value) throws OutOfSpaceException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
    writeRawByte(value ? 1 : 0);
  }

  public void writeString(int fieldNumber, String value) throws OutOfSpaceException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeRawVarint32(bytes.length);
    writeRawBytes(bytes);
  }

  /** Writes an embedded message: its tag, its size, then its fields. */
  public void writeMessage(int fieldNumber, MessageNano value) throws OutOfSpaceException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
    writeRawVarint32(value.getCachedSize());
    // Unlike the library's writeMessage, which passes any IOException from writeTo on to its
    // caller, this stub rethrows only OutOfSpaceException and wraps any other IOException in an
    // IllegalStateException.
    try {
      value.writeTo(this);
    } catch (OutOfSpaceException e) {
      throw e;
    } catch (IOException e) {
      throw new IllegalStateException("Writing to a byte array failed.", e);
    }
  }

  // Writes without a tag.

  public void writeFloatNoTag(float value) throws OutOfSpaceException {
    writeRawLittleEndian32(Float.floatToIntBits(value));
  }

  /** Negative values take ten bytes: they are sign-extended to 64 bits. */
  public void writeInt32NoTag(int value) throws OutOfSpaceException {
    if (value >= 0) {
      writeRawVarint32(value);
    } else {
      writeRawVarint64(value);
    }
  }

  public void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
    writeRawVarint32(WireFormatNano.makeTag(fieldNumber, wireType));
  }

  public void writeRawVarint32(int value) throws OutOfSpaceException {
    while ((value & ~0x7F) != 0) {
      writeRawByte((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    writeRawByte(value);
  }

  public void writeRawVarint64(long value) throws OutOfSpaceException {
    while ((value & ~0x7FL) != 0) {
      writeRawByte(((int) value & 0x7F) | 0x80);
      value >>>= 7;
    }
    writeRawByte((int) value);
  }

  public void writeRawLittleEndian32(int value) throws OutOfSpaceException {
    if (limit - position < LITTLE_ENDIAN_32_SIZE) {
      throw new OutOfSpaceException(position, limit);
    }
    buffer[position++] = (byte) value;
    buffer[position++] = (byte) (value >> 8);
    buffer[position++] = (byte) (value >> 16);
    buffer[position++] = (byte) (value >> 24);
  }

  public void writeRawByte(int value) throws OutOfSpaceException {
    if (position == limit) {
      throw new OutOfSpaceException(position, limit);
    }
    buffer[position++] = (byte) value;
  }

  public void writeRawBytes(byte[] value) throws OutOfSpaceException {
    if (limit - position < value.length) {
      throw new OutOfSpaceException(position, limit);
    }
    System.arraycopy(value, 0, buffer, position, value.length);
    position += value.length;
  }

  public int spaceLeft() {
    return limit - position;
  }

  /** Fails unless the array was filled exactly, i.e. the computed size matched what was written. */
  public void checkNoSpaceLeft() {
    if (spaceLeft() != 0) {
      throw new IllegalStateException("Did not write as much data as expected.");
    }
  }

  // Sizes.

  public static int computeFloatSize(int fieldNumber, float value) {
    return computeTagSize(fieldNumber) + LITTLE_ENDIAN_32_SIZE;
  }

  public static int computeInt64Size(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
  }

  public static int computeInt32Size(int fieldNumber, int value) {
    return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
  }

  public static int computeBoolSize(int fieldNumber, boolean value) {
    return computeTagSize(fieldNumber) + 1;
  }

  public static int computeStringSize(int fieldNumber, String value) {
    int length = value.getBytes(StandardCharsets.UTF_8).length;
    return computeTagSize(fieldNumber) + computeRawVarint32Size(length) + length;
  }

  public static int computeMessageSize(int fieldNumber, MessageNano value) {
    int size = value.getSerializedSize();
    return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
  }

  public static int computeInt32SizeNoTag(int value) {
    return value >= 0 ? computeRawVarint32Size(value) : 10;
  }

  public static int computeTagSize(int fieldNumber) {
    return computeRawVarint32Size(WireFormatNano.makeTag(fieldNumber, 0));
  }

  public static int computeRawVarint32Size(int value) {
    if ((value & (~0 << 7)) == 0) return 1;
    if ((value & (~0 << 14)) == 0) return 2;
    if ((value & (~0 << 21)) == 0) return 3;
    if ((value & (~0 << 28)) == 0) return 4;
    return 5;
  }

  public static int computeRawVarint64Size(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      size++;
      value >>>= 7;
    }
    return size;
  }
}
