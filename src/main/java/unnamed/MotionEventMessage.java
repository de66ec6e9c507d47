/*
 * Protocol buffer nano message with an optional int64 timestamp (field 1) and three optional
 * floats, angleX, angleY and angleZ (fields 2 to 4). Each field has its own bit in bitField0,
 * which mergeFrom sets on read. writeTo and computeSerializedSize include only the fields whose
 * bit is set. Unknown fields are preserved and written last.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class MotionEventMessage extends ExtendableMessageNano {
  /**
   * Bits 1, 2, 4 and 8 mark timestampMillis, angleX, angleY and angleZ, in field order.
   */
  public int bitField0 = 0;
  public long timestampMillis = 0L;
  public float angleX = 0.0f;
  public float angleY = 0.0f;
  public float angleZ = 0.0f;

  public MotionEventMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((bitField0 & 1) != 0) {
      long value = this.timestampMillis;
      output.writeInt64(1, value);
    }
    if ((bitField0 & 2) != 0) {
      float value = this.angleX;
      output.writeFloat(2, value);
    }
    if ((bitField0 & 4) != 0) {
      float value = this.angleY;
      output.writeFloat(3, value);
    }
    if ((bitField0 & 8) != 0) {
      float value = this.angleZ;
      output.writeFloat(4, value);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0 & 1) != 0) {
      long value = this.timestampMillis;
      size += CodedOutputByteBufferNano.computeInt64Size(1, value);
    }
    if ((bitField0 & 2) != 0) {
      float value = this.angleX;
      // Each float costs five bytes, one tag byte plus four fixed bytes, so the three angles add
      // 15 bytes when all are set.
      size += CodedOutputByteBufferNano.computeFloatSize(2, value);
    }
    if ((bitField0 & 4) != 0) {
      float value = this.angleY;
      size += CodedOutputByteBufferNano.computeFloatSize(3, value);
    }
    if ((bitField0 & 8) != 0) {
      float value = this.angleZ;
      size += CodedOutputByteBufferNano.computeFloatSize(4, value);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // The int64 is read as a varint, so a negative timestamp takes ten bytes on the wire.
          long value = input.readInt64();
          this.timestampMillis = value;
          this.bitField0 |= 1;
          continue;
        }
        // Tag 21 is field 2 with the fixed 32-bit wire type (2 << 3 | 5), and 29 and 37 are fields
        // 3 and 4.
        case 21: {
          float value = input.readFloat();
          this.angleX = value;
          this.bitField0 |= 2;
          continue;
        }
        case 29: {
          float value = input.readFloat();
          this.angleY = value;
          this.bitField0 |= 4;
          continue;
        }
        case 37: {
          float value = input.readFloat();
          this.angleZ = value;
          this.bitField0 |= 8;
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
