/*
 * Protocol-buffer nano message holding a timestamp, an int count and a repeated SampleEntry list.
 * mergeFrom appends new entries to any existing array. writeTo and computeSerializedSize walk the
 * fields in the same order, skipping scalars whose hasBits flag is clear and null array elements.
 * Unknown fields are preserved by the superclass.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SampleBatch extends ExtendableMessageNano {
  /**
   * Bit 0x1 marks timestamp and 0x2 marks count; because the fields are public, code that sets one
   * directly must also set its bit, or the value is not written.
   */
  public int hasBits;
  public long timestamp;
  /**
   * count is stored on its own and is not checked against samples.length.
   */
  public int count;
  public SampleEntry[] samples;

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.timestamp = input.readInt64();
          this.hasBits |= 0x1;
          break;
        case 16:
          this.count = input.readInt32();
          this.hasBits |= 0x2;
          break;
        case 26:
          // getRepeatedFieldArrayLength counts the run of consecutive tag-26 entries, so the array
          // grows once per run rather than once per entry.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
              input, 26);
          // Existing entries are kept and new ones appended; for example, 2 existing entries and a
          // run of 3 give a 5-slot array, with reading starting at index 2.
          int i = this.samples == null ? 0 : this.samples.length;
          SampleEntry[] newArray =
              new SampleEntry[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.samples, 0, newArray, 0, i);
          }
          // Each entry but the last is followed by consuming the next entry's known tag 26. The
          // last entry leaves the following tag for the outer loop to read.
          while (i < newArray.length - 1) {
            newArray[i] = new SampleEntry();
            input.readMessage(newArray[i]);
            input.readTag();
            i++;
          }
          newArray[i] = new SampleEntry();
          input.readMessage(newArray[i]);
          this.samples = newArray;
          break;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }


  public SampleBatch() {
    this.hasBits = 0;
    this.timestamp = 0L;
    this.count = 0;
    // Starts as the shared empty array from SampleEntry.getEmpty rather than null.
    this.samples = SampleEntry.getEmpty();
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeInt64(1, this.timestamp);
    }
    if ((this.hasBits & 0x2) != 0) {
      output.writeInt32(2, this.count);
    }
    if (this.samples != null && this.samples.length > 0) {
      for (int i = 0; i < this.samples.length; i++) {
        SampleEntry element = this.samples[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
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
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
    }
    if (this.samples != null && this.samples.length > 0) {
      for (int i = 0; i < this.samples.length; i++) {
        SampleEntry element = this.samples[i];
        if (element != null) {
          size +=
              CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    return size;
  }
}
