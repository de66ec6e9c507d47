/*
 * A protobuf nano message whose only declared field, number 1, nests a temperature sample. A null
 * field is left out of both output and size, and parsing fills the field in place.
 */
package com.google.vr.sdk.performance.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

public final class Performance$JavaPerfSample extends ExtendableMessageNano {

   public Performance$JavaPerfSample$TemperatureSample temperatureSample;


   public Performance$JavaPerfSample() {
      this.clear();
   }

   public final Performance$JavaPerfSample clear() {
      this.temperatureSample = null;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output)
         throws CodedOutputByteBufferNano.OutOfSpaceException {
      Performance$JavaPerfSample$TemperatureSample temperatureSample = this.temperatureSample;
      if(temperatureSample != null) {
         // writeMessage writes the tag, a length prefix and the nested body, and
         // computeMessageSize below counts the same three parts, so the two methods must stay in
         // step.
         output.writeMessage(1, temperatureSample);
      }

      super.writeTo(output);
   }

   @Override
   protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Performance$JavaPerfSample$TemperatureSample temperatureSample = this.temperatureSample;
      if(temperatureSample != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(1, temperatureSample);
      }

      return size;
   }

   @Override
   public final Performance$JavaPerfSample mergeFrom(CodedInputByteBufferNano input) {
      while(true) {
         int tag = input.readTag();
         if(tag != 0) {
            // field 1, length-delimited message
            if(tag == 10) {
               // Tag 10 is (1 << 3) | 2, the length-delimited type. An existing sample is reused,
               // so a field 1 repeated in the input, or a merge into a filled message, merges into
               // the same object instead of replacing it.
               if(this.temperatureSample == null) {
                  this.temperatureSample = new Performance$JavaPerfSample$TemperatureSample();
               }

               input.readMessage(this.temperatureSample);
               continue;
            }

            if(super.storeUnknownField(input, tag)) {
               continue;
            }
         }

         return this;
      }
   }
}
