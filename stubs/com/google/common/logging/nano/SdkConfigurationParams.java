// Stand-in for the nano form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the app names Vr$VREvent), which may not be fetched.
// The SDK configuration parameters: in a request, each non-null field asks for that parameter; in
// the answer, it holds the parameter's value (lite form Vr$VREvent$SdkConfigurationParams).
// A nano message with only the fields its callers set; the field numbers are this project's own.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/** A null field (an empty array for a repeated one) is absent: neither written nor counted. */
public final class SdkConfigurationParams extends ExtendableMessageNano {
  public Boolean alwaysOnFeature = null;
  public Boolean useSystemClockForSensorTimestamps = null;
  public Boolean useMagnetometerInSensorFusion = null;
  public LibraryLoadingParams libraryLoadingParams = null;
  public Boolean cpuLateLatchingEnabled = null;
  public Integer daydreamImageAlignment = null;
  public AsyncReprojectionConfig asyncReprojectionConfig = null;
  public Boolean useOnlineMagnetometerCalibration = null;

  public SdkConfigurationParams() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (this.alwaysOnFeature != null) {
      output.writeBool(1, this.alwaysOnFeature);
    }
    if (this.useSystemClockForSensorTimestamps != null) {
      output.writeBool(2, this.useSystemClockForSensorTimestamps);
    }
    if (this.useMagnetometerInSensorFusion != null) {
      output.writeBool(3, this.useMagnetometerInSensorFusion);
    }
    if (this.libraryLoadingParams != null) {
      output.writeMessage(4, this.libraryLoadingParams);
    }
    if (this.cpuLateLatchingEnabled != null) {
      output.writeBool(5, this.cpuLateLatchingEnabled);
    }
    if (this.daydreamImageAlignment != null) {
      output.writeInt32(6, this.daydreamImageAlignment);
    }
    if (this.asyncReprojectionConfig != null) {
      output.writeMessage(7, this.asyncReprojectionConfig);
    }
    if (this.useOnlineMagnetometerCalibration != null) {
      output.writeBool(8, this.useOnlineMagnetometerCalibration);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.alwaysOnFeature != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.alwaysOnFeature);
    }
    if (this.useSystemClockForSensorTimestamps != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.useSystemClockForSensorTimestamps);
    }
    if (this.useMagnetometerInSensorFusion != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.useMagnetometerInSensorFusion);
    }
    if (this.libraryLoadingParams != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.libraryLoadingParams);
    }
    if (this.cpuLateLatchingEnabled != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.cpuLateLatchingEnabled);
    }
    if (this.daydreamImageAlignment != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.daydreamImageAlignment);
    }
    if (this.asyncReprojectionConfig != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.asyncReprojectionConfig);
    }
    if (this.useOnlineMagnetometerCalibration != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(8, this.useOnlineMagnetometerCalibration);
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
          this.alwaysOnFeature = input.readBool();
          break;
        case 16:
          this.useSystemClockForSensorTimestamps = input.readBool();
          break;
        case 24:
          this.useMagnetometerInSensorFusion = input.readBool();
          break;
        case 34:
          // A repeated occurrence merges into the message already read.
          if (this.libraryLoadingParams == null) {
            this.libraryLoadingParams = new LibraryLoadingParams();
          }
          input.readMessage(this.libraryLoadingParams);
          break;
        case 40:
          this.cpuLateLatchingEnabled = input.readBool();
          break;
        case 48:
          this.daydreamImageAlignment = input.readInt32();
          break;
        case 58:
          // A repeated occurrence merges into the message already read.
          if (this.asyncReprojectionConfig == null) {
            this.asyncReprojectionConfig = new AsyncReprojectionConfig();
          }
          input.readMessage(this.asyncReprojectionConfig);
          break;
        case 64:
          this.useOnlineMagnetometerCalibration = input.readBool();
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
