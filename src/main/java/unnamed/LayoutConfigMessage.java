/*
 * Protocol buffer nano message that combines an enum-like mode (int32 field 1, default 1) with
 * seven nested messages in fields 2 to 8, each of another message type in this package. The
 * presence of mode is tracked in bitField0, while each nested message counts as present when its
 * field is non-null. writeTo and computeSerializedSize check these same conditions in the same
 * field order. mergeFrom reuses an existing nested instance, so repeated occurrences of a field
 * merge into one object instead of replacing it.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class LayoutConfigMessage extends ExtendableMessageNano {
  /**
   * Only bit 1 is used, and it marks mode as set. Without it, mode is not written even if it was
   * changed from 1.
   */
  public int bitField0 = 0;
  /**
   * Defaults to 1, the lowest value that mergeFrom accepts.
   */
  public int mode = 1;
  public SampleBatch deviceParams = null;
  public MotionEventMessage motionSample = null;
  public MotionSampleMessage gyroSample = null;
  private ExtendedSampleMessage lensParams = null;
  public TouchSample viewport = null;
  public DimensionsMessage screenSize = null;
  private MotionSample eventInfo = null;

  public LayoutConfigMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((bitField0 & 1) != 0) {
      int value = this.mode;
      output.writeInt32(1, value);
    }
    // A nested field is written even when its message is empty, because only null is checked.
    if (this.deviceParams != null) {
      SampleBatch value = this.deviceParams;
      output.writeMessage(2, value);
    }
    if (this.motionSample != null) {
      MotionEventMessage value = this.motionSample;
      output.writeMessage(3, value);
    }
    if (this.gyroSample != null) {
      MotionSampleMessage value = this.gyroSample;
      output.writeMessage(4, value);
    }
    if (this.lensParams != null) {
      ExtendedSampleMessage value = this.lensParams;
      output.writeMessage(5, value);
    }
    if (this.viewport != null) {
      TouchSample value = this.viewport;
      output.writeMessage(6, value);
    }
    if (this.screenSize != null) {
      DimensionsMessage value = this.screenSize;
      output.writeMessage(7, value);
    }
    if (this.eventInfo != null) {
      MotionSample value = this.eventInfo;
      output.writeMessage(8, value);
    }
    // Unknown fields kept by mergeFrom are appended after all the known fields.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0 & 1) != 0) {
      int value = this.mode;
      size += CodedOutputByteBufferNano.computeInt32Size(1, value);
    }
    if (this.deviceParams != null) {
      SampleBatch value = this.deviceParams;
      // computeMessageSize counts the tag, the length prefix and the nested message's own size.
      size += CodedOutputByteBufferNano.computeMessageSize(2, value);
    }
    if (this.motionSample != null) {
      MotionEventMessage value = this.motionSample;
      size += CodedOutputByteBufferNano.computeMessageSize(3, value);
    }
    if (this.gyroSample != null) {
      MotionSampleMessage value = this.gyroSample;
      size += CodedOutputByteBufferNano.computeMessageSize(4, value);
    }
    if (this.lensParams != null) {
      ExtendedSampleMessage value = this.lensParams;
      size += CodedOutputByteBufferNano.computeMessageSize(5, value);
    }
    if (this.viewport != null) {
      TouchSample value = this.viewport;
      size += CodedOutputByteBufferNano.computeMessageSize(6, value);
    }
    if (this.screenSize != null) {
      DimensionsMessage value = this.screenSize;
      size += CodedOutputByteBufferNano.computeMessageSize(7, value);
    }
    if (this.eventInfo != null) {
      MotionSample value = this.eventInfo;
      size += CodedOutputByteBufferNano.computeMessageSize(8, value);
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
        // Only values 1 to 7 are stored, with the cases falling through to the default continue.
        // Any other value, such as 9, is read and discarded, which leaves mode and its bit as they
        // were.
        case 8: {
          int value = input.readInt32();
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
              this.mode = value;
              this.bitField0 |= 1;
            default: continue;
          }
        }
        // Tag 18 is field 2, length-delimited (2 << 3 | 2), and readMessage merges the bytes into
        // the existing or new SampleBatch. The later cases follow the same pattern, with tags
        // rising by 8 per field up to 66 for field 8.
        case 18: {
          if (this.deviceParams == null) {
            this.deviceParams = new SampleBatch();
          }

          SampleBatch value = this.deviceParams;
          input.readMessage(value);
          continue;
        }
        case 26: {
          if (this.motionSample == null) {
            this.motionSample = new MotionEventMessage();
          }

          MotionEventMessage value = this.motionSample;
          input.readMessage(value);
          continue;
        }
        case 34: {
          if (this.gyroSample == null) {
            this.gyroSample = new MotionSampleMessage();
          }

          MotionSampleMessage value = this.gyroSample;
          input.readMessage(value);
          continue;
        }
        case 42: {
          if (this.lensParams == null) {
            this.lensParams = new ExtendedSampleMessage();
          }

          ExtendedSampleMessage value = this.lensParams;
          input.readMessage(value);
          continue;
        }
        case 50: {
          if (this.viewport == null) {
            this.viewport = new TouchSample();
          }

          TouchSample value = this.viewport;
          input.readMessage(value);
          continue;
        }
        case 58: {
          if (this.screenSize == null) {
            this.screenSize = new DimensionsMessage();
          }

          DimensionsMessage value = this.screenSize;
          input.readMessage(value);
          continue;
        }
        case 66: {
          if (this.eventInfo == null) {
            this.eventInfo = new MotionSample();
          }

          MotionSample value = this.eventInfo;
          input.readMessage(value);
          continue;
        }
        // Unrecognized tags are stored as unknown fields, and a false result from
        // storeUnknownField ends parsing.
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
