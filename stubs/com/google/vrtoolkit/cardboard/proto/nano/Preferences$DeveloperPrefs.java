// Stand-in for the maker's viewer-profile messages (com.google.vrtoolkit.cardboard.proto.nano),
// which may not be fetched: the developer preferences, a nano message with the fields its callers
// read and write. Field numbers are this project's own (no file gives the original ones); they match
// the lite com.google.vr.sdk.proto.Preferences$DeveloperPrefs, which reads the same bytes.
package com.google.vrtoolkit.cardboard.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Bool fields 1 (performance monitoring), 13 (motopho patch) and 6 (sensor logging); bits 0x1, 0x2
 * and 0x4 of hasBits mark each as set. Unset fields read as false.
 */
public final class Preferences$DeveloperPrefs extends ExtendableMessageNano {
  private int hasBits;
  private boolean performanceMonitoringEnabled;
  private boolean motophoPatchEnabled;
  private boolean sensorLoggingEnabled;

  public Preferences$DeveloperPrefs() {
    this.hasBits = 0;
    this.performanceMonitoringEnabled = false;
    this.motophoPatchEnabled = false;
    this.sensorLoggingEnabled = false;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public boolean getPerformanceMonitoringEnabled() {
    return performanceMonitoringEnabled;
  }

  public boolean hasPerformanceMonitoringEnabled() {
    return (hasBits & 0x1) != 0;
  }

  public Preferences$DeveloperPrefs setPerformanceMonitoringEnabled(boolean value) {
    this.performanceMonitoringEnabled = value;
    this.hasBits |= 0x1;
    return this;
  }

  public boolean getMotophoPatchEnabled() {
    return motophoPatchEnabled;
  }

  public boolean hasMotophoPatchEnabled() {
    return (hasBits & 0x2) != 0;
  }

  public Preferences$DeveloperPrefs setMotophoPatchEnabled(boolean value) {
    this.motophoPatchEnabled = value;
    this.hasBits |= 0x2;
    return this;
  }

  public boolean getSensorLoggingEnabled() {
    return sensorLoggingEnabled;
  }

  public boolean hasSensorLoggingEnabled() {
    return (hasBits & 0x4) != 0;
  }

  public Preferences$DeveloperPrefs setSensorLoggingEnabled(boolean value) {
    this.sensorLoggingEnabled = value;
    this.hasBits |= 0x4;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeBool(1, this.performanceMonitoringEnabled);
    }
    if ((this.hasBits & 0x2) != 0) {
      output.writeBool(13, this.motophoPatchEnabled);
    }
    if ((this.hasBits & 0x4) != 0) {
      output.writeBool(6, this.sensorLoggingEnabled);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.hasBits & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.performanceMonitoringEnabled);
    }
    if ((this.hasBits & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(13, this.motophoPatchEnabled);
    }
    if ((this.hasBits & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.sensorLoggingEnabled);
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
          this.performanceMonitoringEnabled = input.readBool();
          this.hasBits |= 0x1;
          break;
        case 104:
          this.motophoPatchEnabled = input.readBool();
          this.hasBits |= 0x2;
          break;
        case 48:
          this.sensorLoggingEnabled = input.readBool();
          this.hasBits |= 0x4;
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
