// Stand-in for the maker's viewer-profile messages (com.google.vrtoolkit.cardboard.proto.nano),
// which may not be fetched: the Daydream section of a viewer profile, a nano message with the fields
// its callers set. Field numbers are this project's own (no file gives the original ones).
package com.google.vrtoolkit.cardboard.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * An int32 version (field 1, bit 0x1 of hasBits) and repeated alignment markers (field 2).
 */
public final class CardboardDevice$DaydreamInternalParams extends ExtendableMessageNano
    implements Cloneable {
  private int hasBits;
  private int version;
  public CardboardDevice$ScreenAlignmentMarker[] alignmentMarkers;

  public CardboardDevice$DaydreamInternalParams() {
    this.hasBits = 0;
    this.version = 0;
    this.alignmentMarkers = CardboardDevice$ScreenAlignmentMarker.emptyArray();
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public int getVersion() {
    return version;
  }

  public CardboardDevice$DaydreamInternalParams setVersion(int value) {
    this.version = value;
    this.hasBits |= 0x1;
    return this;
  }

  /** The copy holds copies of the markers, so changing one leaves the other as it is. */
  @Override
  public final CardboardDevice$DaydreamInternalParams clone() {
    CardboardDevice$DaydreamInternalParams cloned;
    try {
      cloned = (CardboardDevice$DaydreamInternalParams) super.clone();
    } catch (CloneNotSupportedException e) {
      // Cannot happen, since this class implements Cloneable.
      throw new AssertionError(e);
    }
    if (this.alignmentMarkers != null && this.alignmentMarkers.length > 0) {
      cloned.alignmentMarkers = new CardboardDevice$ScreenAlignmentMarker[this.alignmentMarkers.length];
      for (int i = 0; i < this.alignmentMarkers.length; i++) {
        if (this.alignmentMarkers[i] != null) {
          cloned.alignmentMarkers[i] = this.alignmentMarkers[i].clone();
        }
      }
    }
    return cloned;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeInt32(1, this.version);
    }
    // Null elements are skipped here and in computeSerializedSize alike.
    if (this.alignmentMarkers != null) {
      for (CardboardDevice$ScreenAlignmentMarker marker : this.alignmentMarkers) {
        if (marker != null) {
          output.writeMessage(2, marker);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.hasBits & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.version);
    }
    if (this.alignmentMarkers != null) {
      for (CardboardDevice$ScreenAlignmentMarker marker : this.alignmentMarkers) {
        if (marker != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, marker);
        }
      }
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
          this.version = input.readInt32();
          this.hasBits |= 0x1;
          break;
        // (2 << 3) | 2: field 2, length-delimited. A run of them is appended in one go.
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.alignmentMarkers == null ? 0 : this.alignmentMarkers.length;
          CardboardDevice$ScreenAlignmentMarker[] newArray =
              new CardboardDevice$ScreenAlignmentMarker[i + count];
          if (i != 0) {
            System.arraycopy(this.alignmentMarkers, 0, newArray, 0, i);
          }
          // A tag follows every element but the last; the last one's is left for readTag above.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new CardboardDevice$ScreenAlignmentMarker();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new CardboardDevice$ScreenAlignmentMarker();
          input.readMessage(newArray[i]);
          this.alignmentMarkers = newArray;
          break;
        }
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
