/*
 * Pairs an int32 code with a string label and reads and writes them in protocol buffer wire
 * format; writeTo and computeSerializedSize must test the same fields so that the predicted length
 * matches the bytes written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class IdentifiedMessage extends ExtendableMessageNano implements Cloneable {
    /**
     * Any int32 is accepted; a negative code is encoded as a 10-byte varint, so with its tag it
     * costs 11 bytes.
     */
    private Integer code = null;

    private String label = null;

    @Override
    public final IdentifiedMessage clone() {
        try {
            // Both fields are immutable, so the shallow copy from super.clone needs no extra steps
            // for them.
            return (IdentifiedMessage) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (this.code != null) {
            output.writeInt32(1, this.code);
        }
        if (this.label != null) {
            output.writeString(2, this.label);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.code != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        }
        if (this.label != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        return size;
    }

    public IdentifiedMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            // 8 is field 1 as a varint and 18 is field 2 as length-delimited text; a later
            // occurrence of either overwrites the earlier one.
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.code = Integer.valueOf(input.readInt32());
                    break;
                case 18:
                    this.label = input.readString();
                    break;
                default:
                    // Unrecognised tags are kept so that writeTo can emit them again; a false
                    // result ends parsing.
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
