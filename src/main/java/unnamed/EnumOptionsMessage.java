/*
 * Stores five enumerated values, each limited to 0, 1 or 2, and converts them to and from the
 * protocol buffer wire format. mergeFrom reads varint tags for fields 1 to 5 and keeps only
 * in-range values. computeSerializedSize sums their encoded lengths, and writeTo writes them in
 * the same order, followed by the unknown fields held by the base class.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class EnumOptionsMessage extends ExtendableMessageNano implements Cloneable
{
   private Integer typeOne;

   private Integer typeTwo;

   private Integer typeThree;

   private Integer typeFour;

   private Integer typeFive;

   @Override
   public final EnumOptionsMessage clone()
   {
      try
      {
         // Every field is an immutable Integer, so the shallow copy needs no extra steps for them.
         return (EnumOptionsMessage) super.clone();
      }
      catch (final CloneNotSupportedException e)
      {
         throw new AssertionError(e);
      }
   }

   @Override
   public final void writeTo(final CodedOutputByteBufferNano output)
         throws CodedOutputByteBufferNano.OutOfSpaceException
   {
      // Each field is written only when set; an unset field is absent from the output rather than
      // written as 0.
      if (this.typeOne != null)
      {
         output.writeInt32(1, this.typeOne);
      }
      if (this.typeTwo != null)
      {
         output.writeInt32(2, this.typeTwo);
      }
      if (this.typeThree != null)
      {
         output.writeInt32(3, this.typeThree);
      }
      if (this.typeFour != null)
      {
         output.writeInt32(4, this.typeFour);
      }
      if (this.typeFive != null)
      {
         output.writeInt32(5, this.typeFive);
      }
      super.writeTo(output);
   }

   @Override
   protected final int computeSerializedSize()
   {
      // Every value mergeFrom stores fits in one varint byte, so each set field adds 2 bytes; with
      // all five set and no unknown fields the total is 10.
      int size = super.computeSerializedSize();

      if (this.typeOne != null)
      {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.typeOne);
      }
      if (this.typeTwo != null)
      {
         size += CodedOutputByteBufferNano.computeInt32Size(2, this.typeTwo);
      }
      if (this.typeThree != null)
      {
         size += CodedOutputByteBufferNano.computeInt32Size(3, this.typeThree);
      }
      if (this.typeFour != null)
      {
         size += CodedOutputByteBufferNano.computeInt32Size(4, this.typeFour);
      }
      if (this.typeFive != null)
      {
         size += CodedOutputByteBufferNano.computeInt32Size(5, this.typeFive);
      }
      return size;
   }

   public EnumOptionsMessage()
   {
      this.unknownFieldData = null;
      // Leaves the size uncomputed so it is worked out on first request.
      this.cachedSize = -1;
   }

   @Override
   public final MessageNano mergeFrom(final CodedInputByteBufferNano input)
   {
      while (true)
      {
         final int tag = input.readTag();
         // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with the varint wire type (field times 8);
         // 0 signals the end of input.
         switch (tag)
         {
            case 0:
               return this;
            case 8:
               final int db = input.readInt32();
               // enum fields only accept 0..2; other values are dropped
               switch (db)
               {
                  case 0:
                  case 1:
                  case 2:
                     // The assignment boxes the int; a value like 5 leaves typeOne as it was and
                     // is not kept among the unknown fields either.
                     this.typeOne = db;
               }
               break;
            case 16:
               final int db2 = input.readInt32();
               switch (db2)
               {
                  case 0:
                  case 1:
                  case 2:
                     this.typeTwo = db2;
               }
               break;
            case 24:
               final int db3 = input.readInt32();
               switch (db3)
               {
                  case 0:
                  case 1:
                  case 2:
                     this.typeThree = db3;
               }
               break;
            case 32:
               final int db4 = input.readInt32();
               switch (db4)
               {
                  case 0:
                  case 1:
                  case 2:
                     this.typeFour = db4;
               }
               break;
            case 40:
               final int db5 = input.readInt32();
               switch (db5)
               {
                  case 0:
                  case 1:
                  case 2:
                     this.typeFive = db5;
               }
               break;
            default:
               // Any other tag, including field 1 sent with a non-varint wire type, goes to the
               // unknown-field store; a false result stops the loop.
               if (!super.storeUnknownField(input, tag))
               {
                  return this;
               }
               else
               {
                  break;
               }
         }
      }
   }
}
