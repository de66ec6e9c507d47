/*
 * Pairs a string name with a 64-bit size and converts them to and from protocol buffer wire
 * format, writing only the fields that are set.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class NamedValueMessage extends ExtendableMessageNano implements Cloneable {
    private String name = null;

    private Long size = null;

    @Override
    public final NamedValueMessage clone() {
        try {
            // Both fields are immutable, so the shallow copy needs no extra steps for them.
            return (NamedValueMessage) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (this.name != null) {
            output.writeString(1, this.name);
        }
        if (this.size != null) {
            output.writeInt64(2, this.size);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // This local variable shadows the size field, which is why the field is reached as
        // this.size below.
        int size = super.computeSerializedSize();

        // A name of "ab" adds 4 bytes: a tag byte, a length byte and two bytes of text.
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.size != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
        }
        return size;
    }

    public NamedValueMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.readTag();
            // 10 is field 1 with the length-delimited wire type, and 16 is field 2 as a varint; 0
            // marks the end of input.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.readString();
                    break;
                case 16:
                    this.size = Long.valueOf(input.readInt64());
                    break;
                default:
                    // Other tags are kept as unknown fields; a false result stops parsing.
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
