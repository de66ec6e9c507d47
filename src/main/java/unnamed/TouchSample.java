/*
 * Protocol-buffer nano message holding a 64-bit timestamp and four float readings: pressure, tilt,
 * rotation and distance. mergeFrom sets a hasBits flag for each field it reads. writeTo and
 * computeSerializedSize emit and count only flagged fields, so the two agree. Unknown tags are
 * stored and re-emitted by the superclass.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TouchSample extends ExtendableMessageNano {
  /**
   * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark timestamp, pressure, tilt, rotation and distance;
   * assigning a public field without its bit leaves it out of the output.
   */
  public int hasBits;
  public long timestamp;
  public float pressure;
  public float tilt;
  public float rotation;
  public float distance;

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 ends the merge at the end of input.
        case 0:
          return this;
        case 8:
          this.timestamp = input.readInt64();
          this.hasBits |= 0x1;
          break;
        // Floats use wire type 5, so tag = field * 8 + 5, making 21, 29, 37 and 45 fields 2 to 5.
        case 21:
          this.pressure = input.readFloat();
          this.hasBits |= 0x2;
          break;
        case 29:
          this.tilt = input.readFloat();
          this.hasBits |= 0x4;
          break;
        case 37:
          this.rotation = input.readFloat();
          this.hasBits |= 0x8;
          break;
        case 45:
          this.distance = input.readFloat();
          this.hasBits |= 0x10;
          break;
        default:
          // A false result, given for an end-group tag, ends the merge.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }


  public TouchSample() {
    this.hasBits = 0;
    this.timestamp = 0L;
    this.pressure = 0.0f;
    this.tilt = 0.0f;
    this.rotation = 0.0f;
    this.distance = 0.0f;
    this.unknownFieldData = null;
    // A cachedSize of -1 means the size has not been computed yet.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeInt64(1, this.timestamp);
    }
    if ((this.hasBits & 0x2) != 0) {
      output.writeFloat(2, this.pressure);
    }
    if ((this.hasBits & 0x4) != 0) {
      output.writeFloat(3, this.tilt);
    }
    if ((this.hasBits & 0x8) != 0) {
      output.writeFloat(4, this.rotation);
    }
    if ((this.hasBits & 0x10) != 0) {
      output.writeFloat(5, this.distance);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.hasBits & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
    }
    if ((this.hasBits & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.pressure);
    }
    if ((this.hasBits & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(3, this.tilt);
    }
    if ((this.hasBits & 0x8) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(4, this.rotation);
    }
    if ((this.hasBits & 0x10) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(5, this.distance);
    }
    return size;
  }
}
