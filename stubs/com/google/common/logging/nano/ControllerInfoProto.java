// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// The controller of a VR analytics log event: its device information, firmware versions and battery
// event.
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class ControllerInfoProto extends ExtendableMessageNano {
  public String manufacturerName = null;
  public String modelNumber = null;
  public String hardwareRevision = null;
  public String firmwareRevision = null;
  public String softwareRevision = null;
  public Integer sensorVersion = null;
  public String deviceId = null;
  public String controllerVersion = null;
  public String bundledVersion = null;
  public Integer event = null;
  public Integer source = null;

  public ControllerInfoProto() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.manufacturerName != null) {
      output.writeString(1, this.manufacturerName);
    }
    if (this.modelNumber != null) {
      output.writeString(2, this.modelNumber);
    }
    if (this.hardwareRevision != null) {
      output.writeString(3, this.hardwareRevision);
    }
    if (this.firmwareRevision != null) {
      output.writeString(4, this.firmwareRevision);
    }
    if (this.softwareRevision != null) {
      output.writeString(5, this.softwareRevision);
    }
    if (this.sensorVersion != null) {
      output.writeInt32(6, this.sensorVersion);
    }
    if (this.deviceId != null) {
      output.writeString(7, this.deviceId);
    }
    if (this.controllerVersion != null) {
      output.writeString(8, this.controllerVersion);
    }
    if (this.bundledVersion != null) {
      output.writeString(9, this.bundledVersion);
    }
    if (this.event != null) {
      output.writeInt32(10, this.event);
    }
    if (this.source != null) {
      output.writeInt32(11, this.source);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.manufacturerName != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.manufacturerName);
    }
    if (this.modelNumber != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.modelNumber);
    }
    if (this.hardwareRevision != null) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.hardwareRevision);
    }
    if (this.firmwareRevision != null) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.firmwareRevision);
    }
    if (this.softwareRevision != null) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.softwareRevision);
    }
    if (this.sensorVersion != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.sensorVersion);
    }
    if (this.deviceId != null) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.deviceId);
    }
    if (this.controllerVersion != null) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.controllerVersion);
    }
    if (this.bundledVersion != null) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.bundledVersion);
    }
    if (this.event != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.event);
    }
    if (this.source != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(11, this.source);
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
          this.manufacturerName = input.readString();
          break;
        case 18:
          this.modelNumber = input.readString();
          break;
        case 26:
          this.hardwareRevision = input.readString();
          break;
        case 34:
          this.firmwareRevision = input.readString();
          break;
        case 42:
          this.softwareRevision = input.readString();
          break;
        case 48:
          this.sensorVersion = input.readInt32();
          break;
        case 58:
          this.deviceId = input.readString();
          break;
        case 66:
          this.controllerVersion = input.readString();
          break;
        case 74:
          this.bundledVersion = input.readString();
          break;
        case 80:
          this.event = input.readInt32();
          break;
        case 88:
          this.source = input.readInt32();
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
