/*
 * Holds an enumerated status, a nested NestedMessage payload and a 64-bit total size, read from
 * protocol buffer wire data by mergeFrom and written back by writeTo after computeSerializedSize
 * has sized it. The null checks in writeTo and computeSerializedSize must stay the same, or the
 * predicted length disagrees with the bytes written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class ContainerMessage extends ExtendableMessageNano implements Cloneable {
    /**
     * Stays null until a value from 0 to 3 is read; mergeFrom never stores other values here.
     */
    private Integer status;

    private NestedMessage payload = null;

    private Long totalSize = null;

    @Override
    public final ContainerMessage clone() {
        ContainerMessage cloned;
        try {
            cloned = (ContainerMessage) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // Deep-copies the only nested message; status and totalSize are immutable boxes and can be
        // shared.
        if (this.payload != null) {
            cloned.payload = this.payload.clone();
        }
        return cloned;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (this.status != null) {
            output.writeInt32(1, this.status);
        }
        if (this.payload != null) {
            output.writeMessage(2, this.payload);
        }
        if (this.totalSize != null) {
            output.writeInt64(3, this.totalSize);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.status != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        }
        if (this.payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.payload);
        }
        if (this.totalSize != null) {
            // An int64 varint carries 7 bits per byte, so a totalSize of 300 costs 3 bytes (one
            // tag byte and two value bytes), and a negative one costs 11.
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.totalSize);
        }
        return size;
    }

    public ContainerMessage() {
        this.unknownFieldData = null;
        // -1 means no size has been computed yet, so the first request for the serialized size
        // calls computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    final int value = input.readInt32();
                    // the status field only accepts 0..3; other values are dropped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.status = Integer.valueOf(value);
                    }
                    break;
                case 18:
                    if (this.payload == null) {
                        this.payload = new NestedMessage();
                    }
                    input.readMessage(this.payload);
                    break;
                case 24:
                    this.totalSize = Long.valueOf(input.readInt64());
                    break;
                default:
                    // Unknown tags are stored for later writing; a false return, such as at an
                    // end-group tag, ends parsing with the fields read so far.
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
