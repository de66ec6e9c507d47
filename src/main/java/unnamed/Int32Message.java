/*
 * A nano protocol buffer message holding one optional int32, field number 1, in value. Bit 0 of
 * hasBits is set only by mergeFrom, and writeTo and computeSerializedSize emit the field only
 * while that bit is set; unknown fields are kept and written back by the superclass.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class Int32Message extends ExtendableMessageNano implements Cloneable {
  private int hasBits = 0;
  public int value = 0;

  @Override
  public final Int32Message clone() {
    return copy();
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
    while (true) {
      // Tag 0 marks the end of input; tag 8 is field 1 with the varint wire type, since (1 << 3) |
      // 0 = 8.
      int i = input.readTag();
      switch (i) {
      case 0:
        return this;
      default:
        // Any other tag is stored as an unknown field; when the superclass declines it, parsing
        // stops.
        if (super.storeUnknownField(input, i)) continue;
        return this;
      case 8:
      }
      value = input.readInt32();
      hasBits = (0x1 | hasBits);
    }
  }

  public Int32Message() {
    this.unknownFieldData = null;
    // -1 means no serialized size has been cached yet.
    this.cachedSize = -1;
  }

  private Int32Message copy() {
    try {
      return (Int32Message) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((0x1 & this.hasBits) != 0) {
      output.writeInt32(1, this.value);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if ((0x1 & this.hasBits) != 0) {
      i += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
    }
    return i;
  }
}
