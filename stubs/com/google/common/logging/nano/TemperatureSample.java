// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// One temperature sample of a thermal report, with battery data and the temperature histories.
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class TemperatureSample extends ExtendableMessageNano {
  public Integer time = null;
  public Float temperature = null;
  public Integer batteryLevel = null;
  public Integer batteryDrain = null;
  public Integer throttlingWarning = null;
  public float[] firstHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;
  public float[] secondHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;
  public float[] thirdHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;

  public TemperatureSample() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.time != null) {
      output.writeInt32(1, this.time);
    }
    if (this.temperature != null) {
      output.writeFloat(2, this.temperature);
    }
    if (this.batteryLevel != null) {
      output.writeInt32(3, this.batteryLevel);
    }
    if (this.batteryDrain != null) {
      output.writeInt32(4, this.batteryDrain);
    }
    if (this.throttlingWarning != null) {
      output.writeInt32(5, this.throttlingWarning);
    }
    if (this.firstHistory != null && this.firstHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(6, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.firstHistory.length * 4);
      for (float value : this.firstHistory) {
        output.writeFloatNoTag(value);
      }
    }
    if (this.secondHistory != null && this.secondHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(7, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.secondHistory.length * 4);
      for (float value : this.secondHistory) {
        output.writeFloatNoTag(value);
      }
    }
    if (this.thirdHistory != null && this.thirdHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(8, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.thirdHistory.length * 4);
      for (float value : this.thirdHistory) {
        output.writeFloatNoTag(value);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.time != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.time);
    }
    if (this.temperature != null) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.temperature);
    }
    if (this.batteryLevel != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.batteryLevel);
    }
    if (this.batteryDrain != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.batteryDrain);
    }
    if (this.throttlingWarning != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.throttlingWarning);
    }
    if (this.firstHistory != null && this.firstHistory.length > 0) {
      int dataSize = this.firstHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(6)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
    }
    if (this.secondHistory != null && this.secondHistory.length > 0) {
      int dataSize = this.secondHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(7)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
    }
    if (this.thirdHistory != null && this.thirdHistory.length > 0) {
      int dataSize = this.thirdHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(8)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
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
          this.time = input.readInt32();
          break;
        case 21:
          this.temperature = input.readFloat();
          break;
        case 24:
          this.batteryLevel = input.readInt32();
          break;
        case 32:
          this.batteryDrain = input.readInt32();
          break;
        case 40:
          this.throttlingWarning = input.readInt32();
          break;
        case 50:
          this.firstHistory = readPackedFloats(input, this.firstHistory);
          break;
        case 53:
          this.firstHistory = readFloats(input, 53, this.firstHistory);
          break;
        case 58:
          this.secondHistory = readPackedFloats(input, this.secondHistory);
          break;
        case 61:
          this.secondHistory = readFloats(input, 61, this.secondHistory);
          break;
        case 66:
          this.thirdHistory = readPackedFloats(input, this.thirdHistory);
          break;
        case 69:
          this.thirdHistory = readFloats(input, 69, this.thirdHistory);
          break;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /** Appends a packed run of floats to {@code old}. */
  private static float[] readPackedFloats(CodedInputByteBufferNano input, float[] old) {
    int length = input.readRawVarint32();
    int limit = input.pushLimit(length);
    int i = old == null ? 0 : old.length;
    // A length that is not a multiple of 4 ends in a partial float, which fails to read.
    float[] newArray = new float[i + (length + 3) / 4];
    if (i != 0) {
      System.arraycopy(old, 0, newArray, 0, i);
    }
    for (; i < newArray.length; i++) {
      newArray[i] = input.readFloat();
    }
    input.popLimit(limit);
    return newArray;
  }

  /** Appends the run of single floats with {@code tag} whose first tag was just read. */
  private static float[] readFloats(CodedInputByteBufferNano input, int tag, float[] old) {
    int count = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
    int i = old == null ? 0 : old.length;
    float[] newArray = new float[i + count];
    if (i != 0) {
      System.arraycopy(old, 0, newArray, 0, i);
    }
    for (; i < newArray.length - 1; i++) {
      newArray[i] = input.readFloat();
      input.readTag();
    }
    newArray[i] = input.readFloat();
    return newArray;
  }
}
