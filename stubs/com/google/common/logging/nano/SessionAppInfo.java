// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// The app a VR analytics log event starts a session of (its label, package and version).
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class SessionAppInfo extends ExtendableMessageNano {
  public String name = null;
  public String packageName = null;
  public String version = null;

  public SessionAppInfo() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.name != null) {
      output.writeString(1, this.name);
    }
    if (this.packageName != null) {
      output.writeString(2, this.packageName);
    }
    if (this.version != null) {
      output.writeString(3, this.version);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.name != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (this.packageName != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.packageName);
    }
    if (this.version != null) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.version);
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
          this.name = input.readString();
          break;
        case 18:
          this.packageName = input.readString();
          break;
        case 26:
          this.version = input.readString();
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
