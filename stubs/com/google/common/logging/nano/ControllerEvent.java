// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// The VR analytics log event that the app logs through Clearcut and passes between processes as
// bytes (VrEvent). Not unnamed.ControllerEvent, the parcelable base of controller events, whose
// lost name it shares.
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import unnamed.StringPairMessage;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class ControllerEvent extends ExtendableMessageNano {
  public EventDetails details = null;
  public EventDetails eventDetails = null;
  public Long durationMillis = null;
  public Long durationMs = null;
  public Long sinceLastRecenterMillis = null;
  public Long issueDurationMillis = null;
  public Long elapsedTime = null;
  public StringPairMessage deviceInfo = null;
  public String cohort = null;
  public Integer launchCountBucket = null;
  public ThermalReportData thermalReport = null;
  public DonStep controllerEvent = null;
  public SessionAppInfo appInfo = null;
  public ControllerStats controllerStats = null;

  public ControllerEvent() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  /** Resets every field to absent and drops the unknown fields. */
  public final ControllerEvent clear() {
    this.details = null;
    this.eventDetails = null;
    this.durationMillis = null;
    this.durationMs = null;
    this.sinceLastRecenterMillis = null;
    this.issueDurationMillis = null;
    this.elapsedTime = null;
    this.deviceInfo = null;
    this.cohort = null;
    this.launchCountBucket = null;
    this.thermalReport = null;
    this.controllerEvent = null;
    this.appInfo = null;
    this.controllerStats = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.details != null) {
      output.writeMessage(1, this.details);
    }
    if (this.eventDetails != null) {
      output.writeMessage(2, this.eventDetails);
    }
    if (this.durationMillis != null) {
      output.writeInt64(3, this.durationMillis);
    }
    if (this.durationMs != null) {
      output.writeInt64(4, this.durationMs);
    }
    if (this.sinceLastRecenterMillis != null) {
      output.writeInt64(5, this.sinceLastRecenterMillis);
    }
    if (this.issueDurationMillis != null) {
      output.writeInt64(6, this.issueDurationMillis);
    }
    if (this.elapsedTime != null) {
      output.writeInt64(7, this.elapsedTime);
    }
    if (this.deviceInfo != null) {
      output.writeMessage(8, this.deviceInfo);
    }
    if (this.cohort != null) {
      output.writeString(9, this.cohort);
    }
    if (this.launchCountBucket != null) {
      output.writeInt32(10, this.launchCountBucket);
    }
    if (this.thermalReport != null) {
      output.writeMessage(11, this.thermalReport);
    }
    if (this.controllerEvent != null) {
      output.writeMessage(12, this.controllerEvent);
    }
    if (this.appInfo != null) {
      output.writeMessage(13, this.appInfo);
    }
    if (this.controllerStats != null) {
      output.writeMessage(14, this.controllerStats);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.details != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.details);
    }
    if (this.eventDetails != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.eventDetails);
    }
    if (this.durationMillis != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.durationMillis);
    }
    if (this.durationMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.durationMs);
    }
    if (this.sinceLastRecenterMillis != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.sinceLastRecenterMillis);
    }
    if (this.issueDurationMillis != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.issueDurationMillis);
    }
    if (this.elapsedTime != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, this.elapsedTime);
    }
    if (this.deviceInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.deviceInfo);
    }
    if (this.cohort != null) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.cohort);
    }
    if (this.launchCountBucket != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.launchCountBucket);
    }
    if (this.thermalReport != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, this.thermalReport);
    }
    if (this.controllerEvent != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, this.controllerEvent);
    }
    if (this.appInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(13, this.appInfo);
    }
    if (this.controllerStats != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(14, this.controllerStats);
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
          // A repeated occurrence merges into the message already read.
          if (this.details == null) {
            this.details = new EventDetails();
          }
          input.readMessage(this.details);
          break;
        case 18:
          // A repeated occurrence merges into the message already read.
          if (this.eventDetails == null) {
            this.eventDetails = new EventDetails();
          }
          input.readMessage(this.eventDetails);
          break;
        case 24:
          this.durationMillis = input.readInt64();
          break;
        case 32:
          this.durationMs = input.readInt64();
          break;
        case 40:
          this.sinceLastRecenterMillis = input.readInt64();
          break;
        case 48:
          this.issueDurationMillis = input.readInt64();
          break;
        case 56:
          this.elapsedTime = input.readInt64();
          break;
        case 66:
          // A repeated occurrence merges into the message already read.
          if (this.deviceInfo == null) {
            this.deviceInfo = new StringPairMessage();
          }
          input.readMessage(this.deviceInfo);
          break;
        case 74:
          this.cohort = input.readString();
          break;
        case 80:
          this.launchCountBucket = input.readInt32();
          break;
        case 90:
          // A repeated occurrence merges into the message already read.
          if (this.thermalReport == null) {
            this.thermalReport = new ThermalReportData();
          }
          input.readMessage(this.thermalReport);
          break;
        case 98:
          // A repeated occurrence merges into the message already read.
          if (this.controllerEvent == null) {
            this.controllerEvent = new DonStep();
          }
          input.readMessage(this.controllerEvent);
          break;
        case 106:
          // A repeated occurrence merges into the message already read.
          if (this.appInfo == null) {
            this.appInfo = new SessionAppInfo();
          }
          input.readMessage(this.appInfo);
          break;
        case 114:
          // A repeated occurrence merges into the message already read.
          if (this.controllerStats == null) {
            this.controllerStats = new ControllerStats();
          }
          input.readMessage(this.controllerStats);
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
