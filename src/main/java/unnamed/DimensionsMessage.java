/*
 * Protocol buffer nano message holding two optional int32 values: widthPixels as field 1 and
 * heightPixels as field 2. Presence is tracked in bitField0, not by comparing with zero, so
 * writeTo and computeSerializedSize emit a field only when its bit is set. Unknown fields that
 * mergeFrom reads are kept and written back after the known ones.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class DimensionsMessage extends ExtendableMessageNano {
  /**
   * Bit 1 marks widthPixels as present and bit 2 marks heightPixels. A value assigned without its
   * bit is left out of the output.
   */
  public int bitField0 = 0;
  public int widthPixels = 0;
  public int heightPixels = 0;

  public DimensionsMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((bitField0 & 1) != 0) {
      int value = this.widthPixels;
      output.writeInt32(1, value);
    }
    if ((bitField0 & 2) != 0) {
      int value = this.heightPixels;
      output.writeInt32(2, value);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0 & 1) != 0) {
      int value = this.widthPixels;
      size += CodedOutputByteBufferNano.computeInt32Size(1, value);
    }
    if ((bitField0 & 2) != 0) {
      int value = this.heightPixels;
      size += CodedOutputByteBufferNano.computeInt32Size(2, value);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with the varint wire type (1 << 3 | 0), and tag 16 is field 2. A false
        // result from storeUnknownField in the default case ends parsing.
        case 8: {
          int value = input.readInt32();
          this.widthPixels = value;
          this.bitField0 |= 1;
          continue;
        }
        case 16: {
          int value = input.readInt32();
          this.heightPixels = value;
          this.bitField0 |= 2;
          continue;
        }
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
