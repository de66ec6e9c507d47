// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// How often each accelerometer axis of a controller sat at its limit, over a number of samples.
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/** A null field is absent: neither written nor counted. */
public final class RailedStats extends ExtendableMessageNano {
  public Integer railedX = null;
  public Integer railedY = null;
  public Integer railedZ = null;
  public Integer sampleCount = null;
  public Integer reportType = null;

  public RailedStats() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.railedX != null) {
      output.writeInt32(1, this.railedX);
    }
    if (this.railedY != null) {
      output.writeInt32(2, this.railedY);
    }
    if (this.railedZ != null) {
      output.writeInt32(3, this.railedZ);
    }
    if (this.sampleCount != null) {
      output.writeInt32(4, this.sampleCount);
    }
    if (this.reportType != null) {
      output.writeInt32(5, this.reportType);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.railedX != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.railedX);
    }
    if (this.railedY != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.railedY);
    }
    if (this.railedZ != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.railedZ);
    }
    if (this.sampleCount != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.sampleCount);
    }
    if (this.reportType != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.reportType);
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
          this.railedX = input.readInt32();
          break;
        case 16:
          this.railedY = input.readInt32();
          break;
        case 24:
          this.railedZ = input.readInt32();
          break;
        case 32:
          this.sampleCount = input.readInt32();
          break;
        case 40:
          this.reportType = input.readInt32();
          break;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
