/*
 * Reads repeatedly from a UsbSerialStream into the stream's own buffer c and passes each
 * positive-length read to the stream's PacketDecoder. The loop checks the stream's flag b before
 * every read and exits once it is false.
 */
package unnamed;

import com.google.vr.internal.controller.UsbSerialStream;

public final class SerialReaderTask implements Runnable {

    private final UsbSerialStream stream;

    public SerialReaderTask(UsbSerialStream stream) {
        this.stream = stream;
    }

    @Override
    public final void run() {
        int newlyRead;
        UsbSerialStream stream = this.stream;
        while (true) {
            if (!stream.b) {
                break;
            }
            byte[] bArr = stream.c;
            // The read asks for up to the full buffer length, with 100 as its third argument.
            // Results of zero or less are ignored.
            newlyRead = stream.a(bArr, bArr.length, 100);
            if (newlyRead > 0) {
                // The decoder is read again on each pass, so a change to it takes effect with the
                // next read; a null decoder drops the data.
                PacketDecoder packetDecoder = stream.f;
                if (packetDecoder != null) {
                    packetDecoder.decode(stream.c, newlyRead);
                }
            }
        }
    }
}
