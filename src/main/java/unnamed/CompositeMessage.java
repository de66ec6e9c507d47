/*
 * Carries an enumerated kind, a nested NumericMessage header, a nested IntegerGroupMessage body
 * and a text comment, and converts them to and from the protocol buffer wire format through the
 * nano runtime. mergeFrom fills the fields tag by tag. computeSerializedSize predicts the byte
 * count, and writeTo emits the same set fields in field-number order, followed by any unknown
 * fields the base class kept.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class CompositeMessage extends ExtendableMessageNano implements Cloneable {
    private Integer kind;

    private NumericMessage header = null;

    private IntegerGroupMessage body = null;

    private String comment = null;

    @Override
    public final CompositeMessage clone() {
        CompositeMessage cloned;
        try {
            cloned = (CompositeMessage) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // super.clone copies fields shallowly, so without these two steps the clone and the
        // original would share the nested messages, and a later merge into one would show in the
        // other.
        if (this.header != null) {
            cloned.header = this.header.clone();
        }
        if (this.body != null) {
            cloned.body = this.body.clone();
        }
        return cloned;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (this.kind != null) {
            output.writeInt32(1, this.kind);
        }
        if (this.header != null) {
            output.writeMessage(2, this.header);
        }
        if (this.body != null) {
            output.writeMessage(3, this.body);
        }
        if (this.comment != null) {
            output.writeString(4, this.comment);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Begins with the size of the stored unknown fields, then adds tag plus payload for each
        // set field; for example kind 2 adds 2 bytes, and a comment of "abc" adds 5: a tag byte, a
        // length byte and three bytes of text.
        int size = super.computeSerializedSize();

        if (this.kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
        }
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
        }
        if (this.body != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.body);
        }
        if (this.comment != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.comment);
        }
        return size;
    }

    public CompositeMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.readTag();
            // A tag is field number times 8 plus wire type, so 8 is field 1 as a varint, and 18,
            // 26 and 34 are fields 2, 3 and 4 as length-delimited data; readTag yields 0 when the
            // input is used up.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    final int value = input.readInt32();
                    // the kind field only accepts 0..3; other values are dropped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.kind = Integer.valueOf(value);
                    }
                    break;
                case 18:
                    // A repeated field 2 merges into the header already present rather than
                    // replacing it.
                    if (this.header == null) {
                        this.header = new NumericMessage();
                    }
                    input.readMessage(this.header);
                    break;
                case 26:
                    if (this.body == null) {
                        this.body = new IntegerGroupMessage();
                    }
                    input.readMessage(this.body);
                    break;
                case 34:
                    this.comment = input.readString();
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
