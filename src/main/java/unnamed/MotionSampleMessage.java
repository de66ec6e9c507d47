/*
 * Protocol buffer nano message carrying an optional int64 timestampNanos (field 1) and optional
 * floats accelX, accelY and accelZ (fields 2 to 4). mergeFrom sets one bitField0 bit per field it
 * reads, and writeTo and computeSerializedSize skip any field whose bit is clear. A value assigned
 * directly must therefore also get its bit to be written. Unrecognized fields survive a read and
 * are emitted again after the known ones.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class MotionSampleMessage extends ExtendableMessageNano {
  /**
   * Bit 1 is timestampNanos, followed by 2, 4 and 8 for accelX, accelY and accelZ.
   */
  public int bitField0 = 0;
  public long timestampNanos = 0L;
  public float accelX = 0.0f;
  public float accelY = 0.0f;
  public float accelZ = 0.0f;

  public MotionSampleMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((bitField0 & 1) != 0) {
      long value = this.timestampNanos;
      output.writeInt64(1, value);
    }
    if ((bitField0 & 2) != 0) {
      float value = this.accelX;
      output.writeFloat(2, value);
    }
    if ((bitField0 & 4) != 0) {
      float value = this.accelY;
      output.writeFloat(3, value);
    }
    if ((bitField0 & 8) != 0) {
      float value = this.accelZ;
      output.writeFloat(4, value);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0 & 1) != 0) {
      long value = this.timestampNanos;
      // Varint size: a timestamp below 128 takes one byte plus one tag byte, while a negative one
      // always takes ten bytes plus the tag.
      size += CodedOutputByteBufferNano.computeInt64Size(1, value);
    }
    if ((bitField0 & 2) != 0) {
      float value = this.accelX;
      size += CodedOutputByteBufferNano.computeFloatSize(2, value);
    }
    if ((bitField0 & 4) != 0) {
      float value = this.accelY;
      size += CodedOutputByteBufferNano.computeFloatSize(3, value);
    }
    if ((bitField0 & 8) != 0) {
      float value = this.accelZ;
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
          long value = input.readInt64();
          this.timestampNanos = value;
          this.bitField0 |= 1;
          continue;
        }
        // Float fields arrive as fixed 32-bit values: tags 21, 29 and 37 are fields 2, 3 and 4
        // with wire type 5.
        case 21: {
          float value = input.readFloat();
          this.accelX = value;
          this.bitField0 |= 2;
          continue;
        }
        case 29: {
          float value = input.readFloat();
          this.accelY = value;
          this.bitField0 |= 4;
          continue;
        }
        case 37: {
          float value = input.readFloat();
          this.accelZ = value;
          this.bitField0 |= 8;
          continue;
        }
        // A false result from storeUnknownField stops the loop and returns what was read so far.
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
