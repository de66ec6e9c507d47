/*
 * Protocol-buffer nano message with a string label as field 1 and a nested SdkConfigurationParams
 * as field 2. mergeFrom, writeTo and computeSerializedSize must agree on these numbers. Fields not
 * listed here survive a round trip through the unknown-field data kept by the base class.
 */
package unnamed;

import com.google.common.logging.nano.SdkConfigurationParams;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class LogEventMessage extends ExtendableMessageNano
{
    public String label;
    public SdkConfigurationParams details;
    
    public LogEventMessage() {
        this.label = null;
        this.details = null;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }
    
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    readLoop:
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                // A tag this class does not know is stored as unknown data. If storing fails,
                // control falls through to the case 0 return and parsing stops.
                default: {
                    if (super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        continue readLoop;
                    }
                }
                // A tag of 0 means the input is exhausted.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
                case 10:
                    this.label = codedInputByteBufferNano.readString();
                    continue;
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). Repeated occurrences merge into
                // the same nested object instead of replacing it.
                case 18:
                    if (this.details == null) {
                        this.details = new SdkConfigurationParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano)this.details);
                    continue;
            }
        }
    }
    
    @Override
    public final void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws CodedOutputByteBufferNano.OutOfSpaceException {
        // Null fields are skipped entirely, so an unset label is not written as an empty string.
        if (this.label != null) {
            codedOutputByteBufferNano.writeString(1, this.label);
        }
        if (this.details != null) {
            codedOutputByteBufferNano.writeMessage(2, (MessageNano)this.details);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    @Override
    protected final int computeSerializedSize() {
        // Starts from the unknown-field size so the total matches what writeTo emits.
        int size = super.computeSerializedSize();
        if (this.label != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
        }
        if (this.details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)this.details);
        }
        return size;
    }
}
