// Stand-in for the maker's nano protocol buffer runtime (com.google.protobuf.nano), which may not
// be fetched: the base of the nano messages that keep the fields they do not know, so a message
// parsed and written again loses none. Written from the callers.
package com.google.protobuf.nano;

public abstract class ExtendableMessageNano extends MessageNano {

  /**
   * The unknown fields read so far, each as its tag followed by its encoded value, in the order
   * read; null when there are none. Replaced, never changed in place, so clones may share it.
   */
  protected byte[] unknownFieldData;

  @Override
  protected int computeSerializedSize() {
    return unknownFieldData == null ? 0 : unknownFieldData.length;
  }

  /** Writes the unknown fields after the message's own. */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (unknownFieldData != null) {
      output.writeRawBytes(unknownFieldData);
    }
  }

  /**
   * Skips the field whose {@code tag} was just read and keeps its bytes. Returns false for an
   * end-group tag, which ends the message being read.
   */
  protected final boolean storeUnknownField(CodedInputByteBufferNano input, int tag) {
    int start = input.getPosition();
    if (!input.skipField(tag)) {
      return false;
    }
    int valueLength = input.getPosition() - start;
    int tagLength = CodedOutputByteBufferNano.computeRawVarint32Size(tag);
    int oldLength = unknownFieldData == null ? 0 : unknownFieldData.length;
    byte[] data = new byte[oldLength + tagLength + valueLength];
    if (oldLength != 0) {
      System.arraycopy(unknownFieldData, 0, data, 0, oldLength);
    }
    CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(data, oldLength, tagLength);
    try {
      out.writeRawVarint32(tag);
    } catch (CodedOutputByteBufferNano.OutOfSpaceException e) {
      throw new IllegalStateException(e);
    }
    System.arraycopy(input.getData(start, valueLength), 0, data, oldLength + tagLength, valueLength);
    unknownFieldData = data;
    return true;
  }

  /** A shallow copy, as MessageNano.clone; the unknown fields are shared, being immutable. */
  @Override
  public ExtendableMessageNano clone() throws CloneNotSupportedException {
    return (ExtendableMessageNano) super.clone();
  }
}
