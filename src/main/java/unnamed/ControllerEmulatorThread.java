/*
 * Background thread that links a ControllerState to a controller emulator over a Bluetooth RFCOMM
 * socket and turns the packets it receives into controller events. run loops until the client's
 * state becomes 2 and spaces connection attempts at least 5 seconds apart using the client's
 * timestamp and timer. connectSocket makes one attempt, then reads length-prefixed protobuf
 * packets until the stream ends, fails or sends a bad length. For each usable packet it clears the
 * client's event pool, adds one event and hands the pool to the client's listener, and
 * setConnected turns connection changes into onStart and onStop calls on that listener.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

public final class ControllerEmulatorThread extends Thread {
    /**
     * Last connection state announced to the listener; setConnected fires a callback only when
     * this flips.
     */
    public boolean connected;
    private ControllerState client;
    /**
     * Total invalid packets seen by this thread; nothing here resets it, so only the first 19
     * produce log lines.
     */
    public int invalidPacketCount;

    ControllerEmulatorThread(ControllerState client) {
        this.client = client;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Connection attempts are spaced at least 5 seconds apart until the client is stopped.
        while (this.client.state != 2) {
            // Time left until 5 seconds have passed since the last attempt: if that attempt began
            // 1200 ms ago the thread waits 3800 ms, and after more than 5000 ms it goes straight
            // on.
            long delay = 5000L - (SystemClock.elapsedRealtime() - this.client.timestamp);
            if (delay > 0L) {
                this.client.timer.sleep(delay);
            }
            // Checked again because disconnect can set state 2 and interrupt the thread while it
            // waits.
            if (this.client.state != 2) {
                // Stamped before connecting, so the next wait counts from the start of this
                // attempt however long it took.
                this.client.timestamp = SystemClock.elapsedRealtime();
                connectSocket();
            }
            // Reached after every pass, failed or not; only a pass that had connected produces an
            // onStop.
            setConnected(false);
        }
    }

    /**
     * One connection attempt: any IOException during setup or the blocking connect ends it quietly
     * and leaves run to retry; after connecting it reads packets until the channel ends, errors or
     * delivers an invalid length.
     */
    private final void connectSocket() {
        try {
            SocketConnection session = this.client.session;
            synchronized (session.lock) {
                // disconnect sets this flag under the same lock to mark the wrapper closed, so
                // this attempt fails instead of reopening it.
                if (session.connected) {
                    throw new IOException("SocketWrapper closed. Can't reconnect.");
                }
                // A socket left from an earlier attempt is closed before a new one replaces it.
                if (session.socket != null) {
                    session.close();
                }
                if (session.adapter == null) {
                    throw new IOException("No Bluetooth support.");
                }
                if (!session.adapter.isEnabled()) {
                    throw new IOException("Bluetooth not enabled.");
                }
                session.socket = session.adapter.getRemoteDevice(session.address).createRfcommSocketToServiceRecord(session.uuid);
                session.channel = session.channelFactory.openChannel(session.socket);
            }
            // connect blocks, so it runs outside the lock, leaving disconnect free to take the
            // lock and close the session meanwhile.
            session.socket.connect();
        } catch (IOException e) {
            return;
        }
        setConnected(true);
        // Each packet is a 4-byte length followed by a serialized PhoneEvent of that length.
        ByteBuffer buffer = ByteBuffer.allocate(32768);
        // One 32768-byte buffer is reused for every 4-byte header and every body, which is why
        // larger lengths are rejected below.
        while (readFully(this.client.session.channel, buffer, 4)) {
            // getInt reads big-endian, the ByteBuffer default: header bytes 00 00 01 2C give a
            // body of 300 bytes.
            int length = buffer.getInt();
            // A bad length leaves no way to find where the next packet starts, so the connection
            // is dropped and run reconnects instead of skipping it.
            if (length <= 0 || length > 32768) {
                reportInvalidPacket("Invalid packet length " + length, null);
                Log.e("ControllerEmulatorC", "Aborting due to invalid packet length.");
                break;
            }
            // A short body read ends this connection the same way as a failed header read.
            if (!readFully(this.client.session.channel, buffer, length)) {
                break;
            }
            LayoutConfigMessage phoneEvent;
            try {
                // readFully left position 0 and limit equal to the body length, so exactly this
                // packet's bytes are parsed.
                phoneEvent = MessageNano.mergeFrom(new LayoutConfigMessage(), buffer.array(), buffer.arrayOffset(), buffer.limit());
            } catch (InvalidProtocolBufferNanoException e) {
                reportInvalidPacket("Invalid protobuf format", e);
                // A malformed body only skips this packet, since the length prefix already marked
                // where it ends.
                continue;
            }
            // The lowest bit of bitField0 marks the type as present; without it mode is not used.
            if ((phoneEvent.bitField0 & 1) == 0) {
                reportInvalidPacket("PhoneEvent message has no type", null);
                continue;
            }
            // Modes 1, 2, 3, 5 and 6 give touch, gyroscope, accelerometer, orientation and key
            // events; any other mode is skipped without counting as invalid.
            switch (phoneEvent.mode) {
                case 1: {
                    SampleBatch motionEvent = phoneEvent.deviceParams;
                    if (motionEvent == null) {
                        reportInvalidPacket("Missing motion event.", null);
                        continue;
                    }
                    if ((motionEvent.hasBits & 2) == 0) {
                        reportInvalidPacket("Motion event has no action.", null);
                        continue;
                    }
                    int action = motionEvent.count;
                    this.client.eventPool.clear();
                    ControllerTouchEvent touchEvent = this.client.eventPool.addTouchEvent();
                    touchEvent.timestamp = (motionEvent.hasBits & 1) != 0 ? motionEvent.timestamp : System.nanoTime();
                    // Actions 0, 1, 2 and 3 are stored in touchPixelY as 1, 3, 2 and 4; any other
                    // action drops the packet without a warning.
                    switch (action) {
                        case 0:
                            touchEvent.touchPixelY = 1;
                            break;
                        case 1:
                            touchEvent.touchPixelY = 3;
                            break;
                        case 2:
                            touchEvent.touchPixelY = 2;
                            break;
                        case 3:
                            touchEvent.touchPixelY = 4;
                            break;
                        default:
                            continue;
                    }
                    if (motionEvent.samples == null || motionEvent.samples.length <= 0) {
                        reportInvalidPacket("Motion event has no pointers.", null);
                        continue;
                    }
                    // Only the first pointer is used, and it needs both its X bit (2) and its Y
                    // bit (4).
                    if ((motionEvent.samples[0].hasBits & 2) == 0 || (motionEvent.samples[0].hasBits & 4) == 0) {
                        reportInvalidPacket("Motion event pointer missing X or Y.", null);
                        continue;
                    }
                    touchEvent.touchNormalizedX = motionEvent.samples[0].offsetX;
                    touchEvent.touchNormalizedY = motionEvent.samples[0].offsetY;
                    touchEvent.touchPixelX = 0;
                    break;
                }
                case 2: {
                    MotionEventMessage gyroscopeEvent = phoneEvent.motionSample;
                    if (gyroscopeEvent == null) {
                        reportInvalidPacket("Missing gyroscope event.", null);
                        continue;
                    }
                    if ((gyroscopeEvent.bitField0 & 2) == 0 || (gyroscopeEvent.bitField0 & 4) == 0
                            || (gyroscopeEvent.bitField0 & 8) == 0) {
                        reportInvalidPacket("Gyroscope event missing x, y, or z.", null);
                        continue;
                    }
                    this.client.eventPool.clear();
                    ControllerGyroEvent gyroEvent = this.client.eventPool.addGyroEvent();
                    // Axes are remapped with x kept, y taken from the source z and z from the
                    // negated source y: a reading of (1, 2, 3) becomes (1, 3, -2).
                    gyroEvent.timestamp = (gyroscopeEvent.bitField0 & 1) != 0 ? gyroscopeEvent.timestampMillis : System.nanoTime();
                    gyroEvent.gyroX = gyroscopeEvent.angleX;
                    gyroEvent.gyroY = gyroscopeEvent.angleZ;
                    gyroEvent.gyroZ = -gyroscopeEvent.angleY;
                    break;
                }
                case 3: {
                    MotionSampleMessage accelerometerEvent = phoneEvent.gyroSample;
                    if (accelerometerEvent == null) {
                        reportInvalidPacket("Missing accelerometer event.", null);
                        continue;
                    }
                    if ((accelerometerEvent.bitField0 & 2) == 0 || (accelerometerEvent.bitField0 & 4) == 0
                            || (accelerometerEvent.bitField0 & 8) == 0) {
                        reportInvalidPacket("Accelerometer event missing x, y, or z.", null);
                        continue;
                    }
                    this.client.eventPool.clear();
                    ControllerAccelEvent accelEvent = this.client.eventPool.addAccelEvent();
                    // Same remap as the gyroscope: (0.5, 9.8, 0.1) becomes (0.5, 0.1, -9.8).
                    accelEvent.timestamp = (accelerometerEvent.bitField0 & 1) != 0 ? accelerometerEvent.timestampNanos : System.nanoTime();
                    accelEvent.accelX = accelerometerEvent.accelX;
                    accelEvent.accelY = accelerometerEvent.accelZ;
                    accelEvent.accelZ = -accelerometerEvent.accelY;
                    break;
                }
                case 5: {
                    TouchSample phoneOrientationEvent = phoneEvent.viewport;
                    if (phoneOrientationEvent == null) {
                        reportInvalidPacket("Missing orientation event.", null);
                        continue;
                    }
                    if ((phoneOrientationEvent.hasBits & 2) == 0 || (phoneOrientationEvent.hasBits & 4) == 0
                            || (phoneOrientationEvent.hasBits & 8) == 0 || (phoneOrientationEvent.hasBits & 0x10) == 0) {
                        reportInvalidPacket("Orientation event missing x, y, z or w.", null);
                        continue;
                    }
                    this.client.eventPool.clear();
                    ControllerOrientationEvent2 orientationEvent = this.client.eventPool.addOrientationEvent();
                    orientationEvent.timestamp = (phoneOrientationEvent.hasBits & 1) != 0 ? phoneOrientationEvent.timestamp : System.nanoTime();
                    // x and y are negated while z and w pass through: (0.1, 0.2, 0.3, 0.9) becomes
                    // (-0.1, -0.2, 0.3, 0.9).
                    orientationEvent.orientationX = -phoneOrientationEvent.pressure;
                    orientationEvent.orientationY = -phoneOrientationEvent.rotation;
                    orientationEvent.orientationZ = phoneOrientationEvent.tilt;
                    orientationEvent.orientationW = phoneOrientationEvent.distance;
                    break;
                }
                case 6: {
                    DimensionsMessage keyEvent = phoneEvent.screenSize;
                    if (keyEvent == null) {
                        reportInvalidPacket("Missing key event.", null);
                        continue;
                    }
                    // Both the lowest bit and bit value 2 must be set, or the packet is counted
                    // invalid.
                    if ((keyEvent.bitField0 & 1) == 0 || (keyEvent.bitField0 & 2) == 0) {
                        reportInvalidPacket("Key event missing action or keycode.", null);
                        continue;
                    }
                    this.client.eventPool.clear();
                    ControllerButtonEvent buttonEvent = this.client.eventPool.addButtonEvent();
                    // Key events always take the local time; no packet timestamp is read.
                    buttonEvent.timestamp = System.nanoTime();
                    // A widthPixels of 0 marks a press; any other value marks a release.
                    buttonEvent.pressed = keyEvent.widthPixels == 0;
                    // heightPixels 3, 24, 25, 66 and 82 map to button ids 2, 5, 6, 1 and 3; other
                    // values drop the packet without a warning.
                    switch (keyEvent.heightPixels) {
                        case 3:
                            buttonEvent.buttonId = 2;
                            break;
                        case 24:
                            buttonEvent.buttonId = 5;
                            break;
                        case 25:
                            buttonEvent.buttonId = 6;
                            break;
                        case 66:
                            buttonEvent.buttonId = 1;
                            break;
                        case 82:
                            buttonEvent.buttonId = 3;
                            break;
                        default:
                            continue;
                    }
                    break;
                }
                default:
                    continue;
            }
            // Reached only after a case breaks, so skipped and invalid packets are not delivered.
            if (this.client.listener != null) {
                this.client.listener.onEvent(this.client.eventPool);
            }
        }
    }

    private final void setConnected(boolean connected) {
        if (this.connected != connected) {
            this.connected = connected;
            if (this.client.listener != null) {
                if (connected) {
                    this.client.listener.onStart();
                } else {
                    this.client.listener.onStop();
                }
            }
        }
    }

    /**
     * Reads exactly length bytes into bb from index 0, looping over partial reads. It returns
     * false on end of stream, a zero-byte read or an IOException; on success bb is rewound to
     * position 0 with limit length, ready for getInt or parsing.
     */
    private static boolean readFully(ReadableByteChannel ch, ByteBuffer bb, int length) {
        bb.position(0);
        bb.limit(length);
        while (bb.remaining() > 0) {
            try {
                if (ch.read(bb) <= 0) {
                    return false;
                }
            } catch (IOException e) {
                return false;
            }
        }
        bb.position(0);
        return true;
    }

    /**
     * Counts every call but logs only calls 1 to 19, printing the stack trace when an exception is
     * given; the 19th also says that later warnings are omitted.
     */
    private final void reportInvalidPacket(String error, Exception e) {
        int i = this.invalidPacketCount + 1;
        this.invalidPacketCount = i;
        if (i < 20) {
            if (e != null) {
                e.printStackTrace();
            }
            String valueOf = String.valueOf(error);
            Log.w("ControllerEmulatorC", valueOf.length() != 0 ? "Got invalid packet from controller emulator: ".concat(valueOf) : new String("Got invalid packet from controller emulator: "));
            if (this.invalidPacketCount == 19) {
                Log.w("ControllerEmulatorC", "(omitting further warnings about invalid packets)");
            }
        }
    }
}
