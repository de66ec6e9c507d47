/*
 * Protocol buffer nano message with an optional timestamp (int64, field 1), frameCount and
 * sampleRate (int32, fields 2 and 3), and a repeated float field 4 held in samples. writeTo always
 * encodes samples in packed form, as one length-delimited block. mergeFrom accepts both packed and
 * one-tag-per-value input and appends what it reads to any samples already held, so merging twice
 * concatenates the arrays. Scalar presence lives in bitField0, while samples counts as present
 * when it is non-empty.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ExtendedSampleMessage extends ExtendableMessageNano {
  /**
   * Bits 1, 2 and 4 mark timestamp, frameCount and sampleRate as set.
   */
  private int bitField0 = 0;
  private long timestamp = 0L;
  private int frameCount = 0;
  private int sampleRate = 0;
  private float[] samples = WireFormatNano.EMPTY_FLOAT_ARRAY;

  public ExtendedSampleMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((bitField0 & 1) != 0) {
      long value = this.timestamp;
      output.writeInt64(1, value);
    }

    if ((bitField0 & 2) != 0) {
      int value = this.frameCount;
      output.writeInt32(2, value);
    }

    if ((bitField0 & 4) != 0) {
      int value = this.sampleRate;
      output.writeInt32(3, value);
    }

    // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), and the length prefix is the byte count at
    // four bytes per float. An empty array writes nothing.
    if (this.samples != null && this.samples.length > 0) {
      int dataSize = this.samples.length * 4;
      output.writeRawVarint32(34);
      output.writeRawVarint32(dataSize);
      for (int i = 0; i < this.samples.length; ++i) {
        float value = this.samples[i];
        output.writeFloatNoTag(value);
      }
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0 & 1) != 0) {
      long value = this.timestamp;
      size += CodedOutputByteBufferNano.computeInt64Size(1, value);
    }

    if ((bitField0 & 2) != 0) {
      int value = this.frameCount;
      size += CodedOutputByteBufferNano.computeInt32Size(2, value);
    }

    if ((bitField0 & 4) != 0) {
      int value = this.sampleRate;
      size += CodedOutputByteBufferNano.computeInt32Size(3, value);
    }

    if (this.samples != null && this.samples.length > 0) {
      // Example: three samples give 12 payload bytes, one tag byte and one length byte, 14 bytes
      // in all. The tag always fits in one byte because 34 is below 128.
      int dataSize = this.samples.length * 4;
      size += dataSize; // payload.
      size += 1; // size of the tag (mirrors writeTo --> writeRawVarint32(34)).
      size += CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
    }

    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          long value = input.readInt64();
          this.timestamp = value;
          this.bitField0 |= 1;
          continue;
        }
        case 16: {
          int value = input.readInt32();
          this.frameCount = value;
          this.bitField0 |= 2;
          continue;
        }
        case 24: {
          int value = input.readInt32();
          this.sampleRate = value;
          this.bitField0 |= 4;
          continue;
        }
        case 34: {
          // Packed encoding: a length prefix followed by the raw floats.
          int length = input.readRawVarint32();
          // pushLimit confines reads to this block, and popLimit restores the outer limit.
          // Example: a length of 12 with two samples already held yields an array of 5, filled at
          // indices 2 to 4.
          int limit = input.pushLimit(length);
          int delta = length / 4;
          int i = this.samples == null ? 0 : this.samples.length;
          float[] newArray = new float[delta + i];
          if (i != 0) {
            System.arraycopy(this.samples, 0, newArray, 0, i);
          }

          for (; i < newArray.length; ++i) {
            float value = input.readFloat();
            newArray[i] = value;
          }

          this.samples = newArray;
          input.popLimit(limit);
          continue;
        }
        case 37: {
          // Tag 37 is field 4 sent as single fixed32 values. getRepeatedFieldArrayLength counts
          // how many such entries follow in a row, starting with this one, without consuming them.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 37);
          int i = this.samples == null ? 0 : this.samples.length;
          float[] newArray = new float[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.samples, 0, newArray, 0, i);
          }

          // Each value except the last is followed by a read of the next repeated tag. After the
          // loop the stream sits at the last value, so the outer readTag then sees the following
          // field.
          for (; i < (newArray.length - 1); ++i) {
            float value = input.readFloat();
            newArray[i] = value;
            input.readTag();
          }

          float lastValue = input.readFloat();
          newArray[i] = lastValue;
          this.samples = newArray;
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
