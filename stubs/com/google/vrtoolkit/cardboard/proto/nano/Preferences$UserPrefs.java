// Stand-in for the maker's viewer-profile messages (com.google.vrtoolkit.cardboard.proto.nano),
// which may not be fetched: the user preferences (controller hand, developer preferences), a nano
// message with the fields its callers read and write. Field numbers are this project's own (no file
// gives the original ones).
package com.google.vrtoolkit.cardboard.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Field 1, the controller handedness (an enum as int32: 0 right-handed, 1 left-handed; bit 0x1 of
 * hasBits marks it as set), and field 2, the developer preferences.
 */
public final class Preferences$UserPrefs extends ExtendableMessageNano {
  private int hasBits;
  private int controllerHandedness;
  public Preferences$DeveloperPrefs developerPrefs;

  public Preferences$UserPrefs() {
    this.hasBits = 0;
    this.controllerHandedness = 0;
    this.developerPrefs = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public int getControllerHandedness() {
    return controllerHandedness;
  }

  public boolean hasControllerHandedness() {
    return (hasBits & 0x1) != 0;
  }

  public Preferences$UserPrefs setControllerHandedness(int value) {
    this.controllerHandedness = value;
    this.hasBits |= 0x1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeInt32(1, this.controllerHandedness);
    }
    if (this.developerPrefs != null) {
      output.writeMessage(2, this.developerPrefs);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.hasBits & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.controllerHandedness);
    }
    if (this.developerPrefs != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.developerPrefs);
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
          this.controllerHandedness = input.readInt32();
          this.hasBits |= 0x1;
          break;
        case 18:
          // A repeated field 2 merges into the preferences already read.
          if (this.developerPrefs == null) {
            this.developerPrefs = new Preferences$DeveloperPrefs();
          }
          input.readMessage(this.developerPrefs);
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
