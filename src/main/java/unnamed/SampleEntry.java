/*
 * Protocol-buffer nano message holding an int id and two float offsets, tracked by hasBits so that
 * only fields that were read are written and sized. getEmpty hands out one shared zero-length
 * array, which SampleBatch uses as the default for its samples.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SampleEntry extends ExtendableMessageNano {
  /**
   * Bit 0x1 marks sampleId, 0x2 offsetX and 0x4 offsetY; sampleId is private with no setter, so
   * only mergeFrom sets it.
   */
  public int hasBits;
  private int sampleId;
  public float offsetX;
  public float offsetY;

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; 21 and 29 are fields 2 and 3 with wire type 5, the 32-bit
        // encoding used for floats.
        case 8:
          this.sampleId = input.readInt32();
          this.hasBits |= 0x1;
          break;
        case 21:
          this.offsetX = input.readFloat();
          this.hasBits |= 0x2;
          break;
        case 29:
          this.offsetY = input.readFloat();
          this.hasBits |= 0x4;
          break;
        default:
          // A false result, given for an end-group tag, ends the merge at once.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Volatile so that a thread seeing it non-null in getEmpty also sees the fully built array.
   */
  private static volatile SampleEntry[] cachedEmpty;
  public static SampleEntry[] getEmpty() {
    if (cachedEmpty == null) {
      // Locks on the library's shared lazy-init lock and checks again, so concurrent first calls
      // create just one array.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SampleEntry[0];
        }
      }
    }
    return cachedEmpty;
  }

  public SampleEntry() {
    this.hasBits = 0;
    this.sampleId = 0;
    this.offsetX = 0.0f;
    this.offsetY = 0.0f;
    this.unknownFieldData = null;
    // A cachedSize of -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeInt32(1, this.sampleId);
    }
    if ((this.hasBits & 0x2) != 0) {
      output.writeFloat(2, this.offsetX);
    }
    if ((this.hasBits & 0x4) != 0) {
      output.writeFloat(3, this.offsetY);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.hasBits & 0x1) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.sampleId);
    }
    if ((this.hasBits & 0x2) != 0) {
      size += CodedOutputByteBufferNano
          .computeFloatSize(2, this.offsetX);
    }
    if ((this.hasBits & 0x4) != 0) {
      size += CodedOutputByteBufferNano
          .computeFloatSize(3, this.offsetY);
    }
    return size;
  }
}
