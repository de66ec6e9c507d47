// Stand-in for the maker's nano protocol buffer runtime (com.google.protobuf.nano), which may not
// be fetched: wire type numbers, tag arithmetic, shared empty arrays and the look-ahead count of a
// run of repeated fields. Written from the callers.
package com.google.protobuf.nano;

public final class WireFormatNano {

  public static final int WIRETYPE_VARINT = 0;
  public static final int WIRETYPE_FIXED64 = 1;
  public static final int WIRETYPE_LENGTH_DELIMITED = 2;
  public static final int WIRETYPE_START_GROUP = 3;
  public static final int WIRETYPE_END_GROUP = 4;
  public static final int WIRETYPE_FIXED32 = 5;

  static final int TAG_TYPE_BITS = 3;
  static final int TAG_TYPE_MASK = (1 << TAG_TYPE_BITS) - 1;

  public static final float[] EMPTY_FLOAT_ARRAY = {};

  private WireFormatNano() {}

  /** The low three bits of a tag: how its value is encoded. */
  public static int getTagWireType(int tag) {
    return tag & TAG_TYPE_MASK;
  }

  /** The field number a tag names. */
  public static int getTagFieldNumber(int tag) {
    return tag >>> TAG_TYPE_BITS;
  }

  public static int makeTag(int fieldNumber, int wireType) {
    return (fieldNumber << TAG_TYPE_BITS) | wireType;
  }

  /**
   * Counts the fields with {@code tag} that follow one another from the current position, the one
   * whose tag was just read included, and rewinds the input so they can be read as one batch.
   */
  public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag) {
    int count = 1;
    int start = input.getPosition();
    input.skipField(tag);
    while (input.readTag() == tag) {
      input.skipField(tag);
      count++;
    }
    input.rewindToPosition(start);
    return count;
  }
}
