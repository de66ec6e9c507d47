/*
 * Holds two public strings that callers set directly, and converts them to and from protocol
 * buffer wire format, writing each only when it is non-null.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class StringPairMessage extends ExtendableMessageNano implements Cloneable {
    public String first = null;

    public String second = null;

    @Override
    public final StringPairMessage clone() {
        try {
            // Strings are immutable, so the shallow copy needs no extra steps for these fields.
            return (StringPairMessage) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        // The null checks here must mirror computeSerializedSize, or the predicted length differs
        // from the bytes written.
        if (this.first != null) {
            output.writeString(1, this.first);
        }
        if (this.second != null) {
            output.writeString(2, this.second);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Each string adds a tag byte, a varint length and its UTF-8 bytes, so "hi" adds 4.
        int size = super.computeSerializedSize();

        if (this.first != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.first);
        }
        if (this.second != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.second);
        }
        return size;
    }

    public StringPairMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.readTag();
            // 10 and 18 are fields 1 and 2 with the length-delimited wire type; a repeat
            // overwrites the earlier string.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.first = input.readString();
                    break;
                case 18:
                    this.second = input.readString();
                    break;
                default:
                    // Unmatched tags, including fields 1 or 2 sent with another wire type, are
                    // stored as unknown fields; false stops parsing.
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
