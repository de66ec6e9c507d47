package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/**
 * The payload message of {@link ContainerMessage} (field 2). No caller reads its fields, so it
 * declares none: every field it is given is kept as an unknown field and written back unchanged.
 */
public final class NestedMessage extends ExtendableMessageNano implements Cloneable {

    public NestedMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final NestedMessage clone() {
        try {
            // The unknown field bytes are never changed in place, so the copy may share them.
            return (NestedMessage) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0 || !super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
