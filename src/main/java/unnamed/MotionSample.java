/*
 * Protocol-buffer nano message holding a 64-bit timestamp and three float axes. mergeFrom, writeTo
 * and computeSerializedSize share hasBits, so only fields that were read are written and counted.
 * Unknown tags are kept by storeUnknownField and written back by super.writeTo.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class MotionSample extends ExtendableMessageNano {
  /**
   * Bit 0x1 marks timestamp, 0x2 axisX, 0x4 axisY and 0x8 axisZ; a field whose bit is clear is
   * skipped on output even if its value is nonzero.
   */
  private int hasBits;
  private long timestamp;
  private float axisX;
  private float axisY;
  private float axisZ;

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the input is exhausted and ends the merge.
        case 0:
          return this;
        // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, and 21, 29 and
        // 37 are fields 2, 3 and 4 as 32-bit floats (for example 21 = 2 * 8 + 5).
        case 8:
          this.timestamp = input.readInt64();
          this.hasBits |= 0x1;
          break;
        case 21:
          this.axisX = input.readFloat();
          this.hasBits |= 0x2;
          break;
        case 29:
          this.axisY = input.readFloat();
          this.hasBits |= 0x4;
          break;
        case 37:
          this.axisZ = input.readFloat();
          this.hasBits |= 0x8;
          break;
        default:
          // storeUnknownField returns false for an end-group tag, which stops parsing here.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }


  public MotionSample() {
    this.hasBits = 0;
    this.timestamp = 0L;
    this.axisX = 0.0f;
    this.axisY = 0.0f;
    this.axisZ = 0.0f;
    this.unknownFieldData = null;
    // A cachedSize of -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeInt64(1, this.timestamp);
    }
    if ((this.hasBits & 0x2) != 0) {
      output.writeFloat(2, this.axisX);
    }
    if ((this.hasBits & 0x4) != 0) {
      output.writeFloat(3, this.axisY);
    }
    if ((this.hasBits & 0x8) != 0) {
      output.writeFloat(4, this.axisZ);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.hasBits & 0x1) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.timestamp);
    }
    if ((this.hasBits & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.axisX);
    }
    if ((this.hasBits & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(3, this.axisY);
    }
    if ((this.hasBits & 0x8) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(4, this.axisZ);
    }
    return size;
  }
}
