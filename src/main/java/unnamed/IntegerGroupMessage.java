/*
 * Holds three free int32 values and one enumerated mode, and moves them to and from the protocol
 * buffer wire format. mergeFrom decodes tags for fields 1 to 4. computeSerializedSize adds up the
 * encoded length of each set field, and writeTo writes the same fields in the same order, then the
 * unknown fields kept by the base class.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class IntegerGroupMessage extends ExtendableMessageNano implements Cloneable {
    private Integer x = null;

    private Integer y = null;

    /**
     * Stays null unless mergeFrom reads 0, 1 or 2 for field 3.
     */
    private Integer mode;

    private Integer depth = null;

    @Override
    public final IntegerGroupMessage clone() {
        try {
            // All fields are immutable Integers, so the shallow copy needs no further steps for
            // them.
            return (IntegerGroupMessage) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (this.x != null) {
            output.writeInt32(1, this.x);
        }
        if (this.y != null) {
            output.writeInt32(2, this.y);
        }
        if (this.mode != null) {
            output.writeInt32(3, this.mode);
        }
        if (this.depth != null) {
            output.writeInt32(4, this.depth);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // For example, x = 1 and depth = 200 with nothing else set gives 2 + 3 = 5 bytes: one tag
        // byte each, then one and two varint bytes.
        int size = super.computeSerializedSize();

        if (this.x != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.x);
        }
        if (this.y != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.y);
        }
        if (this.mode != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
        }
        if (this.depth != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.depth);
        }
        return size;
    }

    public IntegerGroupMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.readTag();
            // Tags 8, 16, 24 and 32 are fields 1 to 4 encoded as varints; 0 means the input has
            // ended.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.x = Integer.valueOf(input.readInt32());
                    break;
                case 16:
                    this.y = Integer.valueOf(input.readInt32());
                    break;
                case 24:
                    final int value = input.readInt32();
                    // the mode field only accepts 0..2; other values are dropped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            // An out-of-range mode is neither stored here nor kept as an unknown
                            // field, so the previous mode survives.
                            this.mode = Integer.valueOf(value);
                    }
                    break;
                case 32:
                    this.depth = Integer.valueOf(input.readInt32());
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
            }
        }
    }
}
