// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// A batch of temperature samples taken at a fixed interval.
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class ThermalSampleBatch extends ExtendableMessageNano {
  public Integer interval = null;
  public TemperatureSample[] samples = new TemperatureSample[0];

  public ThermalSampleBatch() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.interval != null) {
      output.writeInt32(1, this.interval);
    }
    if (this.samples != null) {
      // Null elements are skipped here and in computeSerializedSize alike.
      for (TemperatureSample element : this.samples) {
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.interval != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.interval);
    }
    if (this.samples != null) {
      for (TemperatureSample element : this.samples) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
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
        case 8:
          this.interval = input.readInt32();
          break;
        case 18: {
          // A run of elements is appended in one go; a tag follows every element but the
          // last, whose following tag is left for readTag above.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.samples == null ? 0 : this.samples.length;
          TemperatureSample[] newArray = new TemperatureSample[i + count];
          if (i != 0) {
            System.arraycopy(this.samples, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new TemperatureSample();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new TemperatureSample();
          input.readMessage(newArray[i]);
          this.samples = newArray;
          break;
        }
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
