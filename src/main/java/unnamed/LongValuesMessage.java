/*
 * Holds an enumerated mode limited to 0 or 1 and three 64-bit values, and reads and writes them in
 * protocol buffer wire format. mergeFrom fills the fields, computeSerializedSize predicts the
 * length, and writeTo emits the set ones followed by the stored unknown fields.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class LongValuesMessage extends ExtendableMessageNano implements Cloneable
{
   private Integer mode;

   /**
    * Null means absent; any int64 is accepted on read.
    */
   private Long createdAt = null;

   private Long updatedAt = null;

   private Long expiresAt = null;

   @Override
   public final LongValuesMessage clone()
   {
      try
      {
         return (LongValuesMessage) super.clone();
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
      if (this.mode != null)
      {
         output.writeInt32(1, this.mode);
      }
      if (this.createdAt != null)
      {
         output.writeInt64(2, this.createdAt);
      }
      if (this.updatedAt != null)
      {
         output.writeInt64(3, this.updatedAt);
      }
      if (this.expiresAt != null)
      {
         output.writeInt64(4, this.expiresAt);
      }
      super.writeTo(output);
   }

   @Override
   protected final int computeSerializedSize()
   {
      // An int64 varint grows with the value at 7 bits per byte: createdAt = 1 adds 2 bytes with
      // its tag, a value near 2^40 adds 7, and a negative value adds 11.
      int size = super.computeSerializedSize();

      if (this.mode != null)
      {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      }
      if (this.createdAt != null)
      {
         size += CodedOutputByteBufferNano.computeInt64Size(2, this.createdAt);
      }
      if (this.updatedAt != null)
      {
         size += CodedOutputByteBufferNano.computeInt64Size(3, this.updatedAt);
      }
      if (this.expiresAt != null)
      {
         size += CodedOutputByteBufferNano.computeInt64Size(4, this.expiresAt);
      }
      return size;
   }

   public LongValuesMessage()
   {
      this.unknownFieldData = null;
      // -1 tells the base class that the size is not cached yet.
      this.cachedSize = -1;
   }

   @Override
   public final MessageNano mergeFrom(final CodedInputByteBufferNano input)
   {
      while (true)
      {
         final int tag = input.readTag();
         // 8 is field 1, and 16, 24 and 32 are fields 2 to 4, all varints; 0 ends the loop at the
         // end of input.
         switch (tag)
         {
            case 0:
               return this;
            case 8:
               final int value = input.readInt32();
               // the mode field only accepts 0 or 1; other values are dropped
               switch (value)
               {
                  case 0:
                  case 1:
                     // A value of 2 or more is read and thrown away, leaving mode unchanged.
                     this.mode = value;
               }
               break;
            case 16:
               this.createdAt = Long.valueOf(input.readInt64());
               break;
            case 24:
               this.updatedAt = Long.valueOf(input.readInt64());
               break;
            case 32:
               this.expiresAt = Long.valueOf(input.readInt64());
               break;
            default:
               // Stores unknown tags so they can be written again; false ends parsing early with
               // what was read.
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
