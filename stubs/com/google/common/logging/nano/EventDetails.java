// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// The details of a VR analytics log event (codes, controller, app).
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class EventDetails extends ExtendableMessageNano {
  public Integer type = null;
  public Integer code = null;
  public Integer errorCode = null;
  public Integer permissionCode = null;
  public ControllerInfoProto controllerInfo = null;
  public AppInfo app = null;
  public PackageDetails packageDetails = null;
  public EventExtras extras = null;

  public EventDetails() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.type != null) {
      output.writeInt32(1, this.type);
    }
    if (this.code != null) {
      output.writeInt32(2, this.code);
    }
    if (this.errorCode != null) {
      output.writeInt32(3, this.errorCode);
    }
    if (this.permissionCode != null) {
      output.writeInt32(4, this.permissionCode);
    }
    if (this.controllerInfo != null) {
      output.writeMessage(5, this.controllerInfo);
    }
    if (this.app != null) {
      output.writeMessage(6, this.app);
    }
    if (this.packageDetails != null) {
      output.writeMessage(7, this.packageDetails);
    }
    if (this.extras != null) {
      output.writeMessage(8, this.extras);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.code != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.code);
    }
    if (this.errorCode != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.errorCode);
    }
    if (this.permissionCode != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.permissionCode);
    }
    if (this.controllerInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.controllerInfo);
    }
    if (this.app != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.app);
    }
    if (this.packageDetails != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.packageDetails);
    }
    if (this.extras != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.extras);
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
          this.type = input.readInt32();
          break;
        case 16:
          this.code = input.readInt32();
          break;
        case 24:
          this.errorCode = input.readInt32();
          break;
        case 32:
          this.permissionCode = input.readInt32();
          break;
        case 42:
          // A repeated occurrence merges into the message already read.
          if (this.controllerInfo == null) {
            this.controllerInfo = new ControllerInfoProto();
          }
          input.readMessage(this.controllerInfo);
          break;
        case 50:
          // A repeated occurrence merges into the message already read.
          if (this.app == null) {
            this.app = new AppInfo();
          }
          input.readMessage(this.app);
          break;
        case 58:
          // A repeated occurrence merges into the message already read.
          if (this.packageDetails == null) {
            this.packageDetails = new PackageDetails();
          }
          input.readMessage(this.packageDetails);
          break;
        case 66:
          // A repeated occurrence merges into the message already read.
          if (this.extras == null) {
            this.extras = new EventExtras();
          }
          input.readMessage(this.extras);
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
