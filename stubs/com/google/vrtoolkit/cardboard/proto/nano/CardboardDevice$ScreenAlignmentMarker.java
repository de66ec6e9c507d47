// Stand-in for the maker's viewer-profile messages (com.google.vrtoolkit.cardboard.proto.nano),
// which may not be fetched: one screen alignment marker of a viewer, a nano message with the fields
// its callers set. Field numbers are this project's own (no file gives the original ones).
package com.google.vrtoolkit.cardboard.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Float fields 1 (horizontal) and 2 (vertical); bits 0x1 and 0x2 of hasBits mark each as set.
 */
public final class CardboardDevice$ScreenAlignmentMarker extends ExtendableMessageNano
    implements Cloneable {
  private static volatile CardboardDevice$ScreenAlignmentMarker[] cachedEmpty;

  private int hasBits;
  private float horizontal;
  private float vertical;

  public CardboardDevice$ScreenAlignmentMarker() {
    this.hasBits = 0;
    this.horizontal = 0.0f;
    this.vertical = 0.0f;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  /** One shared zero-length array. */
  public static CardboardDevice$ScreenAlignmentMarker[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new CardboardDevice$ScreenAlignmentMarker[0];
        }
      }
    }
    return cachedEmpty;
  }

  public float getHorizontal() {
    return horizontal;
  }

  public CardboardDevice$ScreenAlignmentMarker setHorizontal(float value) {
    this.horizontal = value;
    this.hasBits |= 0x1;
    return this;
  }

  public float getVertical() {
    return vertical;
  }

  public CardboardDevice$ScreenAlignmentMarker setVertical(float value) {
    this.vertical = value;
    this.hasBits |= 0x2;
    return this;
  }

  @Override
  public final CardboardDevice$ScreenAlignmentMarker clone() {
    try {
      return (CardboardDevice$ScreenAlignmentMarker) super.clone();
    } catch (CloneNotSupportedException e) {
      // Cannot happen, since this class implements Cloneable.
      throw new AssertionError(e);
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws CodedOutputByteBufferNano.OutOfSpaceException {
    if ((this.hasBits & 0x1) != 0) {
      output.writeFloat(1, this.horizontal);
    }
    if ((this.hasBits & 0x2) != 0) {
      output.writeFloat(2, this.vertical);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.hasBits & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(1, this.horizontal);
    }
    if ((this.hasBits & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.vertical);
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
        // (1 << 3) | 5 and (2 << 3) | 5: fields 1 and 2 as fixed32 floats.
        case 13:
          this.horizontal = input.readFloat();
          this.hasBits |= 0x1;
          break;
        case 21:
          this.vertical = input.readFloat();
          this.hasBits |= 0x2;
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
