// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// Extra details of a VR analytics log event (the controller's device id).
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class EventExtras extends ExtendableMessageNano {
  public String deviceId = null;

  public EventExtras() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.deviceId != null) {
      output.writeString(1, this.deviceId);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.deviceId != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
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
        case 10:
          this.deviceId = input.readString();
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
