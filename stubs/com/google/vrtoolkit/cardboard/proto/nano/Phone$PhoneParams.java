// Stand-in for the maker's viewer-profile messages (com.google.vrtoolkit.cardboard.proto.nano),
// which may not be fetched: a phone's display parameters. Its callers only pass it on and write it
// to bytes, reading no field, so it declares none: the fields it is given are kept as unknown
// fields and written back unchanged.
package com.google.vrtoolkit.cardboard.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class Phone$PhoneParams extends ExtendableMessageNano {

  public Phone$PhoneParams() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !super.storeUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
