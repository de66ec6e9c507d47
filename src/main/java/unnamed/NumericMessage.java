/*
 * Holds width, height and an enumerated level in protocol buffer wire format. mergeFrom decodes
 * fields 1 to 3, while computeSerializedSize and writeTo, which skip the same null fields, size
 * and write them, followed by the unknown fields kept by the base class.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class NumericMessage extends ExtendableMessageNano implements Cloneable {
    private Integer width = null;

    private Integer height = null;

    /**
     * Left null unless mergeFrom reads 0, 1 or 2.
     */
    private Integer level;

    @Override
    public final NumericMessage clone() {
        try {
            // The fields are immutable Integers, so the shallow super.clone copy needs no extra
            // steps.
            return (NumericMessage) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (this.width != null) {
            output.writeInt32(1, this.width);
        }
        if (this.height != null) {
            output.writeInt32(2, this.height);
        }
        if (this.level != null) {
            output.writeInt32(3, this.level);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // A width of 100 with a height of 300 adds 2 + 3 = 5 bytes, since 300 needs a second
        // varint byte; a negative width adds 11.
        int size = super.computeSerializedSize();

        if (this.width != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.width);
        }
        if (this.height != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.height);
        }
        if (this.level != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
        }
        return size;
    }

    public NumericMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.readTag();
            // 8, 16 and 24 are fields 1, 2 and 3 as varints; readTag gives 0 when the input runs
            // out.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.width = Integer.valueOf(input.readInt32());
                    break;
                case 16:
                    this.height = Integer.valueOf(input.readInt32());
                    break;
                case 24:
                    final int value = input.readInt32();
                    // the level field only accepts 0..2; other values are dropped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            // A rejected level is not stored among the unknown fields, so
                            // re-serializing the message loses it.
                            this.level = Integer.valueOf(value);
                    }
                    break;
                default:
                    // Unknown tags are saved; false means stop and return the message as parsed so
                    // far.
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
