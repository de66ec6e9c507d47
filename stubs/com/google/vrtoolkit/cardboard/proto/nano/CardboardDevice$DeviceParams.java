// Stand-in for the maker's viewer-profile messages (com.google.vrtoolkit.cardboard.proto.nano),
// which may not be fetched: a viewer's profile (vendor, model, lens geometry, distortion, Daydream
// section), a nano message with the fields its callers read and write; kept in settings as bytes.
// Field numbers are this project's own (no file gives the original ones).
package com.google.vrtoolkit.cardboard.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Fields: 1 vendor and 2 model (strings), 3 screen-to-lens, 4 inter-lens and 7 tray-to-lens
 * distances (floats), 5 left-eye field-of-view angles and 8 distortion coefficients (repeated
 * floats, written packed, read packed or not), 6 vertical alignment and 9 primary button (enums as
 * int32), 10 the Daydream section. hasBits bit 0x1 to 0x40 marks the single fields 1, 2, 3, 4, 6, 7
 * and 9 as set.
 */
public final class CardboardDevice$DeviceParams extends ExtendableMessageNano
    implements Cloneable {
  private int hasBits;
  private String vendor;
  private String model;
  private float screenToLensDistance;
  private float interLensDistance;
  public float[] leftEyeFieldOfViewAngles;
  private int verticalAlignment;
  private float trayToLensDistance;
  public float[] distortionCoefficients;
  private int primaryButton;
  public CardboardDevice$DaydreamInternalParams daydreamInternal;

  public CardboardDevice$DeviceParams() {
    this.hasBits = 0;
    this.vendor = "";
    this.model = "";
    this.screenToLensDistance = 0.0f;
    this.interLensDistance = 0.0f;
    this.leftEyeFieldOfViewAngles = WireFormatNano.EMPTY_FLOAT_ARRAY;
    this.verticalAlignment = 0;
    this.trayToLensDistance = 0.0f;
    this.distortionCoefficients = WireFormatNano.EMPTY_FLOAT_ARRAY;
    this.primaryButton = 0;
    this.daydreamInternal = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public String getVendor() {
    return vendor;
  }

  public CardboardDevice$DeviceParams setVendor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.vendor = value;
    this.hasBits |= 0x1;
    return this;
  }

  public String getModel() {
    return model;
  }

  public CardboardDevice$DeviceParams setModel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.model = value;
    this.hasBits |= 0x2;
    return this;
  }

  public CardboardDevice$DeviceParams setScreenToLensDistance(float value) {
    this.screenToLensDistance = value;
    this.hasBits |= 0x4;
    return this;
  }

  public float getInterLensDistance() {
    return interLensDistance;
  }

  public CardboardDevice$DeviceParams setInterLensDistance(float value) {
    this.interLensDistance = value;
    this.hasBits |= 0x8;
    return this;
  }

  public CardboardDevice$DeviceParams setVerticalAlignment(int value) {
    this.verticalAlignment = value;
    this.hasBits |= 0x10;
    return this;
  }

  public CardboardDevice$DeviceParams setTrayToLensDistance(float value) {
    this.trayToLensDistance = value;
    this.hasBits |= 0x20;
    return this;
  }

  public CardboardDevice$DeviceParams setPrimaryButton(int value) {
    this.primaryButton = value;
    this.hasBits |= 0x40;
    return this;
  }

  /** The copy holds its own arrays and Daydream section, so changing it leaves this one alone. */
  @Override
  public final CardboardDevice$DeviceParams clone() {
    CardboardDevice$DeviceParams cloned;
    try {
      cloned = (CardboardDevice$DeviceParams) super.clone();
    } catch (CloneNotSupportedException e) {
      // Cannot happen, since this class implements Cloneable.
      throw new AssertionError(e);
    }
    if (this.leftEyeFieldOfViewAngles != null && this.leftEyeFieldOfViewAngles.length > 0) {
      cloned.leftEyeFieldOfViewAngles = this.leftEyeFieldOfViewAngles.clone();
    }
    if (this.distortionCoefficients != null && this.distortionCoefficients.length > 0) {
      cloned.distortionCoefficients = this.distortionCoefficients.clone();
    }
    if (this.daydreamInternal != null) {
      cloned.daydreamInternal = this.daydreamInternal.clone();
    }
    return cloned;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeString(1, this.vendor);
    }
    if ((this.hasBits & 0x2) != 0) {
      output.writeString(2, this.model);
    }
    if ((this.hasBits & 0x4) != 0) {
      output.writeFloat(3, this.screenToLensDistance);
    }
    if ((this.hasBits & 0x8) != 0) {
      output.writeFloat(4, this.interLensDistance);
    }
    writePackedFloats(output, 5, this.leftEyeFieldOfViewAngles);
    if ((this.hasBits & 0x10) != 0) {
      output.writeInt32(6, this.verticalAlignment);
    }
    if ((this.hasBits & 0x20) != 0) {
      output.writeFloat(7, this.trayToLensDistance);
    }
    writePackedFloats(output, 8, this.distortionCoefficients);
    if ((this.hasBits & 0x40) != 0) {
      output.writeInt32(9, this.primaryButton);
    }
    if (this.daydreamInternal != null) {
      output.writeMessage(10, this.daydreamInternal);
    }
    super.writeTo(output);
  }

  /** Null and empty arrays are both left out. */
  private static void writePackedFloats(CodedOutputByteBufferNano output, int field, float[] values)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if (values != null && values.length > 0) {
      output.writeTag(field, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
      output.writeRawVarint32(values.length * 4);
      for (float value : values) {
        output.writeFloatNoTag(value);
      }
    }
  }

  private static int packedFloatsSize(int field, float[] values) {
    if (values == null || values.length == 0) {
      return 0;
    }
    int dataSize = values.length * 4;
    return CodedOutputByteBufferNano.computeTagSize(field)
        + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize) + dataSize;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.hasBits & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.vendor);
    }
    if ((this.hasBits & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.model);
    }
    if ((this.hasBits & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(3, this.screenToLensDistance);
    }
    if ((this.hasBits & 0x8) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(4, this.interLensDistance);
    }
    size += packedFloatsSize(5, this.leftEyeFieldOfViewAngles);
    if ((this.hasBits & 0x10) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.verticalAlignment);
    }
    if ((this.hasBits & 0x20) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(7, this.trayToLensDistance);
    }
    size += packedFloatsSize(8, this.distortionCoefficients);
    if ((this.hasBits & 0x40) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.primaryButton);
    }
    if (this.daydreamInternal != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.daydreamInternal);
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
          this.vendor = input.readString();
          this.hasBits |= 0x1;
          break;
        case 18:
          this.model = input.readString();
          this.hasBits |= 0x2;
          break;
        case 29:
          this.screenToLensDistance = input.readFloat();
          this.hasBits |= 0x4;
          break;
        case 37:
          this.interLensDistance = input.readFloat();
          this.hasBits |= 0x8;
          break;
        // Field 5: 42 is the packed form, 45 a run of single floats.
        case 42:
          this.leftEyeFieldOfViewAngles = readPackedFloats(input, this.leftEyeFieldOfViewAngles);
          break;
        case 45:
          this.leftEyeFieldOfViewAngles = readFloats(input, 45, this.leftEyeFieldOfViewAngles);
          break;
        case 48:
          this.verticalAlignment = input.readInt32();
          this.hasBits |= 0x10;
          break;
        case 61:
          this.trayToLensDistance = input.readFloat();
          this.hasBits |= 0x20;
          break;
        // Field 8: 66 is the packed form, 69 a run of single floats.
        case 66:
          this.distortionCoefficients = readPackedFloats(input, this.distortionCoefficients);
          break;
        case 69:
          this.distortionCoefficients = readFloats(input, 69, this.distortionCoefficients);
          break;
        case 72:
          this.primaryButton = input.readInt32();
          this.hasBits |= 0x40;
          break;
        case 82:
          // A repeated field 10 merges into the section already read.
          if (this.daydreamInternal == null) {
            this.daydreamInternal = new CardboardDevice$DaydreamInternalParams();
          }
          input.readMessage(this.daydreamInternal);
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
