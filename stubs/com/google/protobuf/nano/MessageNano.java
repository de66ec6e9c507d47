// Stand-in for the maker's nano protocol buffer runtime (com.google.protobuf.nano), which may not
// be fetched: the base of every nano message, with the cached size and the byte-array entry
// points (toByteArray, mergeFrom). Written from the callers.
package com.google.protobuf.nano;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class MessageNano {

  /** The size last computed by getSerializedSize, or -1 before the first. */
  protected volatile int cachedSize = -1;

  /** The serialized size, computed only if it has not been yet. */
  public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  /** Computes the serialized size afresh and caches it. */
  public int getSerializedSize() {
    int size = computeSerializedSize();
    cachedSize = size;
    return size;
  }

  /** The number of bytes writeTo writes; messages add their own fields' sizes. */
  protected int computeSerializedSize() {
    return 0;
  }

  /** Writes the message's fields; messages write their own fields, then call super. */
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {}

  /** Reads fields from {@code input} into this message until the input or its limit ends. */
  public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;

  public static final byte[] toByteArray(MessageNano msg) {
    byte[] result = new byte[msg.getSerializedSize()];
    toByteArray(msg, result, 0, result.length);
    return result;
  }

  /** Writes {@code msg} into exactly {@code length} bytes of {@code data} at {@code offset}. */
  public static final void toByteArray(MessageNano msg, byte[] data, int offset, int length) {
    try {
      CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(data, offset, length);
      msg.writeTo(output);
      output.checkNoSpaceLeft();
    } catch (IOException e) {
      throw new IllegalStateException("Serializing to a byte array failed.", e);
    }
  }

  public static final <T extends MessageNano> T mergeFrom(T msg, byte[] data)
      throws InvalidProtocolBufferNanoException {
    return mergeFrom(msg, data, 0, data.length);
  }

  /** Merges the message encoded in {@code length} bytes of {@code data} into {@code msg}. */
  public static final <T extends MessageNano> T mergeFrom(T msg, byte[] data, int offset, int length)
      throws InvalidProtocolBufferNanoException {
    try {
      CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data, offset, length);
      msg.mergeFrom(input);
      input.checkLastTagWas(0);
      return msg;
    } catch (UncheckedIOException e) {
      throw asInvalid(e.getCause());
    } catch (IOException e) {
      throw asInvalid(e);
    }
  }

  private static InvalidProtocolBufferNanoException asInvalid(IOException e) {
    if (e instanceof InvalidProtocolBufferNanoException) {
      return (InvalidProtocolBufferNanoException) e;
    }
    InvalidProtocolBufferNanoException invalid = new InvalidProtocolBufferNanoException(e.toString());
    invalid.initCause(e);
    return invalid;
  }

  /** A shallow copy; messages with nested messages copy those in their own override. */
  @Override
  public MessageNano clone() throws CloneNotSupportedException {
    return (MessageNano) super.clone();
  }
}
