// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// The async reprojection settings of the SDK configuration parameters.
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class AsyncReprojectionConfig extends ExtendableMessageNano {
  public Long flags = null;
  public Long displayLatencyMicros = null;

  public AsyncReprojectionConfig() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.flags != null) {
      output.writeInt64(1, this.flags);
    }
    if (this.displayLatencyMicros != null) {
      output.writeInt64(2, this.displayLatencyMicros);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.flags != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.flags);
    }
    if (this.displayLatencyMicros != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.displayLatencyMicros);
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
          this.flags = input.readInt64();
          break;
        case 16:
          this.displayLatencyMicros = input.readInt64();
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
