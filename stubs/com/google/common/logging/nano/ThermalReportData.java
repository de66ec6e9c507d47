// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// The thermal report of a VR analytics log event: the thresholds, their histories and a batch of
// samples.
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class ThermalReportData extends ExtendableMessageNano {
  public Float throttlingTemp = null;
  public Float maxGoodVrTemp = null;
  public Float shutdownTemp = null;
  public float[] throttlingHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;
  public float[] vrExitHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;
  public float[] shutdownHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;
  public float[] freqsHalvedHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;
  public float[] freqsFullHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;
  public float[] nonVrAppsHistory = WireFormatNano.EMPTY_FLOAT_ARRAY;
  public ThermalSampleBatch batch = null;
  /** Throttling seen in the session: bit 0 throttling, bit 1 near throttling. */
  public Integer throttleFlags = null;

  public ThermalReportData() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.throttlingTemp != null) {
      output.writeFloat(1, this.throttlingTemp);
    }
    if (this.maxGoodVrTemp != null) {
      output.writeFloat(2, this.maxGoodVrTemp);
    }
    if (this.shutdownTemp != null) {
      output.writeFloat(3, this.shutdownTemp);
    }
    if (this.throttlingHistory != null && this.throttlingHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(4, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.throttlingHistory.length * 4);
      for (float value : this.throttlingHistory) {
        output.writeFloatNoTag(value);
      }
    }
    if (this.vrExitHistory != null && this.vrExitHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(5, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.vrExitHistory.length * 4);
      for (float value : this.vrExitHistory) {
        output.writeFloatNoTag(value);
      }
    }
    if (this.shutdownHistory != null && this.shutdownHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(6, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.shutdownHistory.length * 4);
      for (float value : this.shutdownHistory) {
        output.writeFloatNoTag(value);
      }
    }
    if (this.freqsHalvedHistory != null && this.freqsHalvedHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(7, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.freqsHalvedHistory.length * 4);
      for (float value : this.freqsHalvedHistory) {
        output.writeFloatNoTag(value);
      }
    }
    if (this.freqsFullHistory != null && this.freqsFullHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(8, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.freqsFullHistory.length * 4);
      for (float value : this.freqsFullHistory) {
        output.writeFloatNoTag(value);
      }
    }
    if (this.nonVrAppsHistory != null && this.nonVrAppsHistory.length > 0) {
      // Packed: one tag and length, then 4 bytes a value.
      output.writeTag(9, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(this.nonVrAppsHistory.length * 4);
      for (float value : this.nonVrAppsHistory) {
        output.writeFloatNoTag(value);
      }
    }
    if (this.batch != null) {
      output.writeMessage(10, this.batch);
    }
    if (this.throttleFlags != null) {
      output.writeInt32(11, this.throttleFlags);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.throttlingTemp != null) {
      size += CodedOutputByteBufferNano.computeFloatSize(1, this.throttlingTemp);
    }
    if (this.maxGoodVrTemp != null) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.maxGoodVrTemp);
    }
    if (this.shutdownTemp != null) {
      size += CodedOutputByteBufferNano.computeFloatSize(3, this.shutdownTemp);
    }
    if (this.throttlingHistory != null && this.throttlingHistory.length > 0) {
      int dataSize = this.throttlingHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(4)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
    }
    if (this.vrExitHistory != null && this.vrExitHistory.length > 0) {
      int dataSize = this.vrExitHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(5)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
    }
    if (this.shutdownHistory != null && this.shutdownHistory.length > 0) {
      int dataSize = this.shutdownHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(6)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
    }
    if (this.freqsHalvedHistory != null && this.freqsHalvedHistory.length > 0) {
      int dataSize = this.freqsHalvedHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(7)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
    }
    if (this.freqsFullHistory != null && this.freqsFullHistory.length > 0) {
      int dataSize = this.freqsFullHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(8)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
    }
    if (this.nonVrAppsHistory != null && this.nonVrAppsHistory.length > 0) {
      int dataSize = this.nonVrAppsHistory.length * 4;
      size += CodedOutputByteBufferNano.computeTagSize(9)
          + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
    }
    if (this.batch != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.batch);
    }
    if (this.throttleFlags != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(11, this.throttleFlags);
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
        case 13:
          this.throttlingTemp = input.readFloat();
          break;
        case 21:
          this.maxGoodVrTemp = input.readFloat();
          break;
        case 29:
          this.shutdownTemp = input.readFloat();
          break;
        case 34:
          this.throttlingHistory = readPackedFloats(input, this.throttlingHistory);
          break;
        case 37:
          this.throttlingHistory = readFloats(input, 37, this.throttlingHistory);
          break;
        case 42:
          this.vrExitHistory = readPackedFloats(input, this.vrExitHistory);
          break;
        case 45:
          this.vrExitHistory = readFloats(input, 45, this.vrExitHistory);
          break;
        case 50:
          this.shutdownHistory = readPackedFloats(input, this.shutdownHistory);
          break;
        case 53:
          this.shutdownHistory = readFloats(input, 53, this.shutdownHistory);
          break;
        case 58:
          this.freqsHalvedHistory = readPackedFloats(input, this.freqsHalvedHistory);
          break;
        case 61:
          this.freqsHalvedHistory = readFloats(input, 61, this.freqsHalvedHistory);
          break;
        case 66:
          this.freqsFullHistory = readPackedFloats(input, this.freqsFullHistory);
          break;
        case 69:
          this.freqsFullHistory = readFloats(input, 69, this.freqsFullHistory);
          break;
        case 74:
          this.nonVrAppsHistory = readPackedFloats(input, this.nonVrAppsHistory);
          break;
        case 77:
          this.nonVrAppsHistory = readFloats(input, 77, this.nonVrAppsHistory);
          break;
        case 82:
          // A repeated occurrence merges into the message already read.
          if (this.batch == null) {
            this.batch = new ThermalSampleBatch();
          }
          input.readMessage(this.batch);
          break;
        case 88:
          this.throttleFlags = input.readInt32();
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
