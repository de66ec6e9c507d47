// Stand-in for the maker's nano protocol buffer runtime (com.google.protobuf.nano), which may not
// be fetched: reads the protocol buffer wire format (tags, varints, little-endian fixed32 and
// fixed64, length-delimited strings and messages, skipped groups) from a byte array, with nested
// limits and a depth limit. Written from the callers.
//
// The generated messages' mergeFrom overrides declare no checked exceptions, so malformed or
// truncated input is thrown from here as an UncheckedIOException around an
// InvalidProtocolBufferNanoException; MessageNano.mergeFrom unwraps it for its callers.
package com.google.protobuf.nano;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class CodedInputByteBufferNano {

  private static final int DEFAULT_RECURSION_LIMIT = 64;

  private final byte[] buffer;
  private final int bufferStart;
  /** Absolute index just past the last readable byte: the array's end or the current limit. */
  private int bufferEnd;
  private int bufferPos;
  /** Absolute index the innermost pushed limit ends at. */
  private int currentLimit;
  private int lastTag;
  private int recursionDepth;

  private CodedInputByteBufferNano(byte[] buffer, int off, int len) {
    this.buffer = buffer;
    this.bufferStart = off;
    this.bufferPos = off;
    this.bufferEnd = off + len;
    this.currentLimit = off + len;
  }

  public static CodedInputByteBufferNano newInstance(byte[] buf) {
    return newInstance(buf, 0, buf.length);
  }

  public static CodedInputByteBufferNano newInstance(byte[] buf, int off, int len) {
    return new CodedInputByteBufferNano(buf, off, len);
  }

  static UncheckedIOException invalid(String description) {
    return new UncheckedIOException(new InvalidProtocolBufferNanoException(description));
  }

  private static UncheckedIOException truncated() {
    return invalid("Input ends inside a field, or a length runs past the end of its message.");
  }

  /** Reads the next tag, or returns 0 at the end of the input or of the current limit. */
  public int readTag() {
    if (isAtEnd()) {
      lastTag = 0;
      return 0;
    }
    lastTag = readRawVarint32();
    if (WireFormatNano.getTagFieldNumber(lastTag) == 0) {
      throw invalid("Tag with field number 0.");
    }
    return lastTag;
  }

  /** Fails unless the last tag read was {@code value}: 0 at the end, or a group's end tag. */
  public void checkLastTagWas(int value) {
    if (lastTag != value) {
      throw invalid("Message or group ended on tag " + lastTag + ", expected " + value + ".");
    }
  }

  /**
   * Skips the field whose tag was just read. Returns false for an end-group tag, which closes the
   * enclosing group rather than starting a field.
   */
  public boolean skipField(int tag) {
    switch (WireFormatNano.getTagWireType(tag)) {
      case WireFormatNano.WIRETYPE_VARINT:
        readRawVarint64();
        return true;
      case WireFormatNano.WIRETYPE_FIXED64:
        readRawLittleEndian64();
        return true;
      case WireFormatNano.WIRETYPE_LENGTH_DELIMITED:
        skipRawBytes(readRawVarint32());
        return true;
      case WireFormatNano.WIRETYPE_START_GROUP:
        if (recursionDepth >= DEFAULT_RECURSION_LIMIT) {
          throw recursionLimit();
        }
        recursionDepth++;
        while (true) {
          int inner = readTag();
          if (inner == 0 || !skipField(inner)) {
            break;
          }
        }
        recursionDepth--;
        checkLastTagWas(WireFormatNano.makeTag(
            WireFormatNano.getTagFieldNumber(tag), WireFormatNano.WIRETYPE_END_GROUP));
        return true;
      case WireFormatNano.WIRETYPE_END_GROUP:
        return false;
      case WireFormatNano.WIRETYPE_FIXED32:
        readRawLittleEndian32();
        return true;
      default:
        throw invalid("Tag " + tag + " has an unknown wire type.");
    }
  }

  private static UncheckedIOException recursionLimit() {
    return invalid("Messages nested more than " + DEFAULT_RECURSION_LIMIT + " deep.");
  }

  public float readFloat() {
    return Float.intBitsToFloat(readRawLittleEndian32());
  }

  public long readInt64() {
    return readRawVarint64();
  }

  public int readInt32() {
    return readRawVarint32();
  }

  public boolean readBool() {
    return readRawVarint32() != 0;
  }

  public String readString() {
    int size = readRawVarint32();
    checkLength(size);
    String result = new String(buffer, bufferPos, size, StandardCharsets.UTF_8);
    bufferPos += size;
    return result;
  }

  /** Reads a length-delimited embedded message and merges it into {@code msg}. */
  public void readMessage(MessageNano msg) {
    int length = readRawVarint32();
    if (recursionDepth >= DEFAULT_RECURSION_LIMIT) {
      throw recursionLimit();
    }
    int oldLimit = pushLimit(length);
    recursionDepth++;
    try {
      msg.mergeFrom(this);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    checkLastTagWas(0);
    recursionDepth--;
    popLimit(oldLimit);
  }

  private void checkLength(int size) {
    if (size < 0) {
      throw invalid("Negative length " + size + ".");
    }
    if (size > bufferEnd - bufferPos) {
      throw truncated();
    }
  }

  /** Reads a varint of up to ten bytes and keeps its low 32 bits. */
  public int readRawVarint32() {
    return (int) readRawVarint64();
  }

  public long readRawVarint64() {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = readRawByte();
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw invalid("Varint longer than ten bytes.");
  }

  public int readRawLittleEndian32() {
    checkLength(4);
    int result = (buffer[bufferPos] & 0xFF)
        | (buffer[bufferPos + 1] & 0xFF) << 8
        | (buffer[bufferPos + 2] & 0xFF) << 16
        | (buffer[bufferPos + 3] & 0xFF) << 24;
    bufferPos += 4;
    return result;
  }

  public long readRawLittleEndian64() {
    long low = readRawLittleEndian32() & 0xFFFFFFFFL;
    long high = readRawLittleEndian32() & 0xFFFFFFFFL;
    return low | high << 32;
  }

  /**
   * Limits reading to the next {@code byteLimit} bytes, so the end of an embedded message reads as
   * the end of input. Returns the old limit, for popLimit.
   */
  public int pushLimit(int byteLimit) {
    if (byteLimit < 0) {
      throw invalid("Negative length " + byteLimit + ".");
    }
    if (byteLimit > currentLimit - bufferPos) {
      throw truncated();
    }
    int oldLimit = currentLimit;
    currentLimit = bufferPos + byteLimit;
    bufferEnd = currentLimit;
    return oldLimit;
  }

  public void popLimit(int oldLimit) {
    currentLimit = oldLimit;
    bufferEnd = oldLimit;
  }

  public boolean isAtEnd() {
    return bufferPos == bufferEnd;
  }

  /** The read position, counted from the start of the input. */
  public int getPosition() {
    return bufferPos - bufferStart;
  }

  /** Copies {@code length} bytes of the input starting at {@code position} (from its start). */
  public byte[] getData(int position, int length) {
    byte[] copy = new byte[length];
    System.arraycopy(buffer, bufferStart + position, copy, 0, length);
    return copy;
  }

  /** Moves the read position back to {@code position}, counted from the start of the input. */
  public void rewindToPosition(int position) {
    if (position > bufferPos - bufferStart) {
      throw new IllegalArgumentException(
          "Position " + position + " is beyond current " + (bufferPos - bufferStart));
    }
    if (position < 0) {
      throw new IllegalArgumentException("Bad position " + position);
    }
    bufferPos = bufferStart + position;
  }

  public byte readRawByte() {
    if (bufferPos == bufferEnd) {
      throw truncated();
    }
    return buffer[bufferPos++];
  }

  public void skipRawBytes(int size) {
    checkLength(size);
    bufferPos += size;
  }
}
