/*
 * A protobuf nano message with an int64 timestamp as field 1 and a float as field 2. bitField0_
 * records which fields are set: bit 1 for the timestamp, bit 2 for the float. Setters and
 * mergeFrom set these bits, and writeTo and computeSerializedSize emit or count only flagged
 * fields, so a flagged 0 is still written.
 */
package com.google.vr.sdk.performance.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

public final class Performance$JavaPerfSample$TemperatureSample extends ExtendableMessageNano {

   public long timestampMs_;

   public float degreesFromThermalShutdown_;

   /**
    * clear zeroes the presence bits, so a fresh message writes only its stored unknown fields.
    */
   public int bitField0_;

   public final Performance$JavaPerfSample$TemperatureSample setTimestampMs(long timestampMs) {
      this.bitField0_ |= 1;
      this.timestampMs_ = timestampMs;
      return this;
   }

   public final Performance$JavaPerfSample$TemperatureSample setDegreesFromThermalShutdown(float degreesFromThermalShutdown) {
      this.bitField0_ |= 2;
      this.degreesFromThermalShutdown_ = degreesFromThermalShutdown;
      return this;
   }

   public Performance$JavaPerfSample$TemperatureSample() {
      this.clear();
   }

   public final Performance$JavaPerfSample$TemperatureSample clear() {
      this.bitField0_ = 0;
      this.timestampMs_ = 0L;
      this.degreesFromThermalShutdown_ = 0.0F;
      this.unknownFieldData = null;
      // -1 marks the size as not yet computed, so the next size query recomputes it.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output)
         throws CodedOutputByteBufferNano.OutOfSpaceException {
      if((1 & this.bitField0_) != 0) {
         output.writeInt64(1, this.timestampMs_);
      }

      if((2 & this.bitField0_) != 0) {
         output.writeFloat(2, this.degreesFromThermalShutdown_);
      }

      super.writeTo(output);
   }

   @Override
   protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if((1 & this.bitField0_) != 0) {
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestampMs_);
      }

      if((2 & this.bitField0_) != 0) {
         float degreesFromThermalShutdown = this.degreesFromThermalShutdown_;
         // tag size plus a fixed 4-byte float
         size += CodedOutputByteBufferNano.computeTagSize(2) + 4;
      }

      return size;
   }

   @Override
   public final Performance$JavaPerfSample$TemperatureSample mergeFrom(CodedInputByteBufferNano input) {
      while(true) {
         int tag = input.readTag();
         if(tag != 0) {
            // field 1, varint
            if(tag == 8) {
               // 8 is (1 << 3) | 0; setting bit 1 makes this value be written again even if it is
               // 0.
               this.timestampMs_ = input.readInt64();
               this.bitField0_ |= 1;
               continue;
            }

            // field 2, fixed 32-bit
            if(tag == 21) {
               // 21 is (2 << 3) | 5; the four little-endian bytes are reinterpreted as float bits,
               // not converted as a number.
               this.degreesFromThermalShutdown_ = Float.intBitsToFloat(input.readRawLittleEndian32());
               this.bitField0_ |= 2;
               continue;
            }

            // Unrecognized tags are stored and re-emitted by super.writeTo; a false result, like a
            // 0 tag at end of input, stops the loop and returns this.
            if(super.storeUnknownField(input, tag)) {
               continue;
            }
         }

         return this;
      }
   }
}
