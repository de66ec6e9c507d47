/*
 * Keeps a ControllerEmulator connected to its peer and turns the peer's packets into controller
 * events. It loops until the emulator's state becomes STOPPING, spacing connection attempts at
 * least 5 s apart, and opens an RFCOMM socket while holding the connection's lock. It then reads
 * length-prefixed protobuf packets and fills the emulator's shared inputState with a touch, gyro,
 * accel, orientation or button event, passing each one to the listener. Orientation events also
 * update lastEventPacketYpr and are rotated by htsFromCssYaw. A failed connect, read or length
 * check drops back to the retry loop, and setConnected reports connection changes.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.TimeUnit;

final class EmulatorNetworkThread extends Thread {
  final ControllerEmulator controller;
  /**
   * Changed only through setConnected, so the listener hears one callback per transition.
   * dumpState reads it for display.
   */
  public boolean connected = false;
  /**
   * Counts every invalid packet for the life of this thread; logging stops after the 19th, but
   * counting goes on.
   */
  public int invalidPacketCount;

  public EmulatorNetworkThread(ControllerEmulator controller) {
    this.controller = controller;
  }

  /**
   * Fills the buffer from index 0 up to totalBytes. It returns false on end of stream, a zero-byte
   * read or an IOException. On success it rewinds to 0, so the caller reads from the start with
   * the limit left at totalBytes. totalBytes must not exceed the buffer's capacity, or setting the
   * limit throws.
   */
  private static final boolean readFully(ReadableByteChannel readableByteChannel, ByteBuffer buf, int totalBytes) {
    ((Buffer) buf).position(0);
    ((Buffer) buf).limit(totalBytes);
    while (buf.remaining() > 0) {
      try {
        if (readableByteChannel.read(buf) <= 0) {
          return false;
        }
      } catch (IOException e) {
        return false;
      }
    }
    ((Buffer) buf).position(0);
    return true;
  }

  private final void logInvalidPacket(String why, Exception exception) {
    // Increments before comparing, so invalid packets 1 through 19 are logged and the 19th also
    // logs the omission note.
    if (++this.invalidPacketCount < 20) {
      if (exception != null) {
        ErrorReporter.report(exception);
      }
      String str = "Got invalid packet from controller emulator: ";
      String valueOf = String.valueOf(why);
      // String.valueOf turns a null reason into "null"; an empty reason logs the prefix alone.
      Log.w("ControllerEmulatorC", valueOf.length() == 0 ? new String(str) : str.concat(valueOf));
      if (this.invalidPacketCount == 19) {
        Log.w("ControllerEmulatorC", "(omitting further warnings about invalid packets)");
      }
    }
  }

  @Override
  public final void run() {
    while (this.controller.state != 2) {
      // Retry the connection at most every 5 seconds.
      long now = SystemClock.elapsedRealtime();
      ControllerEmulator controllerEmulator = this.controller;
      // For example, with a last attempt at 10000 ms and now at 12000 ms, the thread sleeps 3000
      // ms. At 16000 ms the delay is negative and it retries at once.
      long delay = 5000L - (now - controllerEmulator.lastConnectionAttempt);
      if (delay > 0L) {
        try {
          Thread.sleep(delay);
        } catch (InterruptedException e) {
          // Interrupted when stopping; the loop condition decides whether to go on.
        }
      }
      // break connection skips the read loop and goes straight to setConnected(false).
      connection:
      {
        // Checked again after the sleep because stop(int) may have begun stopping meanwhile.
        if (this.controller.state != 2) {
          // Stamped before connecting, so failed attempts also count toward the 5 s spacing.
          this.controller.lastConnectionAttempt = SystemClock.elapsedRealtime();
          try {
            BluetoothConnection socket = this.controller.socket;
            // Holds the same lock that stop(int) uses to close, so a socket can't be created in
            // the middle of a stop.
            synchronized (socket.lock) {
              // Here the flag means the connection was closed by stop(int), so a stopped
              // connection is never reopened.
              if (socket.connected) {
                throw new IOException("SocketWrapper closed. Can't reconnect.");
              }
              // A socket left from an earlier attempt is closed before a new one replaces it.
              if (socket.bluetoothSocket != null) {
                socket.closeQuietly();
              }
              BluetoothAdapter adapter = socket.adapter;
              if (adapter == null) {
                throw new IOException("No Bluetooth support.");
              }
              if (!adapter.isEnabled()) {
                throw new IOException("Bluetooth not enabled.");
              }
              // Each attempt builds a fresh socket for the stored address and service UUID, and
              // the channel below wraps its input stream for readFully.
              socket.bluetoothSocket = socket.adapter.getRemoteDevice(socket.address).createRfcommSocketToServiceRecord(socket.serviceUuid);
              socket.channel = Channels.newChannel(socket.bluetoothSocket.getInputStream());
            }
            // Connects outside the lock, so stop(int) can take the lock and close the socket while
            // this call blocks.
            socket.bluetoothSocket.connect();
          } catch (IOException e) {
            // Any failure to open or connect goes back to the retry loop. No disconnect callback
            // fires, because connected is still false.
            break connection;
          }
          setConnected(true);

          // The capacity equals the largest packet length accepted below, so readFully never sets
          // a limit beyond it. One buffer is reused for every packet of this connection.
          ByteBuffer buffer = ByteBuffer.allocate(32768);
          // Each packet is a 4-byte big-endian length followed by that many body bytes. The loop
          // ends when either read fails, as it does once the socket is closed.
          while (readFully(this.controller.socket.channel, buffer, 4)) {
            int packetLength = buffer.getInt();
            // Zero, negative or over-32768 lengths drop the connection, since the stream's framing
            // can no longer be trusted.
            if (packetLength <= 0 || packetLength > 32768) {
              StringBuilder sb = new StringBuilder(33);
              sb.append("Invalid packet length ");
              sb.append(packetLength);

              logInvalidPacket(sb.toString(), null);
              Log.e("ControllerEmulatorC", "Aborting due to invalid packet length.");
              break;
            }
            if (!readFully(this.controller.socket.channel, buffer, packetLength)) {
              break;
            }
            ProtoBuilder builder = PerformanceReport.DEFAULT_INSTANCE.createBuilder();
            try {
              // Parses exactly the packetLength body bytes just read, because readFully left the
              // limit at packetLength.
              builder.mergeFrom(buffer.array(), buffer.arrayOffset(), buffer.limit(), cki.b());
              // If bit 0 of the report's a field is clear, the packet is logged and skipped, but
              // the connection stays open.
              if ((((PerformanceReport) builder.instance).a & 1) == 0) {
                logInvalidPacket("PhoneEvent message has no type", null);
                continue;
              }
              int eventType = PhoneEventType.forNumber(((PerformanceReport) builder.instance).b);
              // A 0 from PhoneEventType.forNumber is handled as type 1, the motion event. Types
              // other than 1, 2, 3, 5 and 6 are read and ignored.
              if (eventType == 0) {
                eventType = 1;
              }
              switch (eventType) {
                case 1: { // motion event
                  SampleBatch sampleBatch = ((PerformanceReport) builder.instance).c;
                  if (sampleBatch == null) {
                    sampleBatch = SampleBatch.DEFAULT_INSTANCE;
                  }
                  if (sampleBatch != null) {
                    // Bit 2 of version must be set for the action read from sampleCount to count.
                    if ((sampleBatch.version & 2) != 0) {
                      int pointerAction = sampleBatch.sampleCount;
                      // inputState is shared by every event kind, so it is reset before each one
                      // is filled.
                      this.controller.inputState.reset();
                      ControllerTouchEvent messageEvent = this.controller.inputState.touchEvent();
                      // With bit 1 of version set, the packet time in milliseconds becomes
                      // nanoseconds; for example, 1500 gives 1500000000. Otherwise the local
                      // System.nanoTime is used.
                      messageEvent.timestamp = (sampleBatch.version & 1) == 0 ? System.nanoTime() : TimeUnit.NANOSECONDS.convert(sampleBatch.timestampNanos, TimeUnit.MILLISECONDS);
                      // Actions 0, 1, 2 and 3 become touchY 1, 3, 2 and 4. Any other action skips
                      // the packet through continue, without dispatch or logging.
                      switch (pointerAction) {
                        case 0:
                          messageEvent.touchY = 1;
                          break;
                        case 1:
                          messageEvent.touchY = 3;
                          break;
                        case 2:
                          messageEvent.touchY = 2;
                          break;
                        case 3:
                          messageEvent.touchY = 4;
                          break;
                        default:
                          continue;
                      }
                      if (sampleBatch.samples.size() == 0) {
                        logInvalidPacket("Motion event has no pointers.", null);
                      } else {
                        // Only the first pointer is used, and bits 2 and 4 of its level must both
                        // be set for X and Y to count.
                        if (sampleBatch.samples.size() > 0) {
                          ScaleSettings pointer = (ScaleSettings) sampleBatch.samples.get(0);
                          if ((pointer.level & 2) != 0) {
                            ScaleSettings scaleSettings = (ScaleSettings) sampleBatch.samples.get(0);
                            if ((scaleSettings.level & 4) != 0) {
                              messageEvent.normalizedX = ((ScaleSettings) sampleBatch.samples.get(0)).minScale;
                              messageEvent.normalizedY = ((ScaleSettings) sampleBatch.samples.get(0)).maxScale;
                              messageEvent.touchX = 0;

                              if (this.controller.listener != null) {
                                this.controller.listener.onControllerEvent(this.controller.inputState);
                              }
                            } else {
                              logInvalidPacket("Motion event pointer missing X or Y.", null);
                            }
                          } else {
                            logInvalidPacket("Motion event pointer missing X or Y.", null);
                          }
                        }
                      }
                    } else {
                      logInvalidPacket("Motion event has no action.", null);
                    }
                  } else {
                    logInvalidPacket("Missing motion event.", null);
                  }
                  break;
                }
                case 2: { // gyroscope event
                  GpuTimingSample sample = ((PerformanceReport) builder.instance).d;
                  GpuTimingSample gyroSample = sample == null ? GpuTimingSample.DEFAULT_INSTANCE : sample;

                  if (gyroSample != null) {
                    // Bits 2, 4 and 8 must mark x, y and z present. Bit 1 chooses the packet
                    // timestamp, which is used as is, unlike the millisecond motion timestamp.
                    if ((gyroSample.frameIndex & 2) == 0 || (gyroSample.frameIndex & 4) == 0 || (gyroSample.frameIndex & 8) == 0) {
                      logInvalidPacket("Gyroscope event missing x, y, or z.", null);
                    } else {
                      this.controller.inputState.reset();
                      ControllerGyroEvent gyro = this.controller.inputState.gyroEvent();
                      gyro.timestamp = (gyroSample.frameIndex & 1) == 0 ? System.nanoTime() : gyroSample.timestampNanos;
                      gyro.gyroX = gyroSample.cpuTimeMs;
                      gyro.gyroY = gyroSample.renderTimeMs;
                      // The z axis is sign-flipped on the way in.
                      gyro.gyroZ = -gyroSample.gpuTimeMs;

                      if (this.controller.listener != null) {
                        this.controller.listener.onControllerEvent(this.controller.inputState);
                      }
                    }
                  } else {
                    logInvalidPacket("Missing gyroscope event.", null);
                  }
                  break;
                }
                case 3: { // accelerometer event
                  FrameTimingSample frameTimingSample = ((PerformanceReport) builder.instance).e;
                  FrameTimingSample accelSample = frameTimingSample == null ? FrameTimingSample.DEFAULT_INSTANCE : frameTimingSample;
                  if (accelSample != null) {
                    // Same presence and timestamp rules as gyroscope events, and z is also
                    // negated.
                    if ((accelSample.frameIndex & 2) == 0 || (accelSample.frameIndex & 4) == 0 || (accelSample.frameIndex & 8) == 0) {
                      logInvalidPacket("Accelerometer event missing x, y, or z.", null);
                    } else {
                      this.controller.inputState.reset();
                      ControllerAccelEvent messageEvent2 = this.controller.inputState.accelEvent();
                      messageEvent2.timestamp = (accelSample.frameIndex & 1) == 0 ? System.nanoTime() : accelSample.timestampNanos;
                      messageEvent2.accelX = accelSample.cpuTimeMs;
                      messageEvent2.accelY = accelSample.renderTimeMs;
                      messageEvent2.accelZ = -accelSample.gpuTimeMs;

                      if (this.controller.listener != null) {
                        this.controller.listener.onControllerEvent(this.controller.inputState);
                      }
                    }
                  } else {
                    logInvalidPacket("Missing accelerometer event.", null);
                  }
                  break;
                }
                case 5: { // orientation event
                  FrameMetrics frameMetrics = ((PerformanceReport) builder.instance).f;
                  FrameMetrics metrics = frameMetrics == null ? FrameMetrics.DEFAULT_INSTANCE : frameMetrics;
                  if (metrics != null) {
                    // All four components x, y, z and w must be marked present by bits 2, 4, 8 and
                    // 16.
                    if ((metrics.frameIndex & 2) == 0 || (metrics.frameIndex & 4) == 0 || (metrics.frameIndex & 8) == 0 || (metrics.frameIndex & 16) == 0) {
                      logInvalidPacket("Orientation event missing x, y, z or w.", null);
                    } else {
                      this.controller.inputState.reset();
                      ControllerOrientationEvent controllerOrientationEvent = this.controller.inputState.orientationEvent();
                      controllerOrientationEvent.timestamp = (metrics.frameIndex & 1) == 0 ? System.nanoTime() : metrics.timestampNanos;

                      // x and y are negated, while z and w pass through unchanged.
                      controllerOrientationEvent.quaternionX = -metrics.cpuTimeMs;
                      controllerOrientationEvent.quaternionY = -metrics.renderTimeMs;
                      controllerOrientationEvent.quaternionZ = metrics.gpuTimeMs;
                      controllerOrientationEvent.quaternionW = metrics.idleTimeMs;

                      // Yaw, pitch and roll are stored under the array's lock before applyRotation
                      // runs. The saved angles therefore reflect the packet without the
                      // htsFromCssYaw offset.
                      synchronized (this.controller.lastEventPacketYpr) {
                        Quaternion.toYawPitchRoll(controllerOrientationEvent.quaternionX, controllerOrientationEvent.quaternionY, controllerOrientationEvent.quaternionZ, controllerOrientationEvent.quaternionW, this.controller.lastEventPacketYpr);
                      }
                      ControllerMath.applyRotation(this.controller.htsFromCssYaw, controllerOrientationEvent);
                      if (this.controller.listener != null) {
                        this.controller.listener.onControllerEvent(this.controller.inputState);
                      }
                    }
                  } else {
                    logInvalidPacket("Missing orientation event.", null);
                  }
                  break;
                }
                case 6: { // key event
                  DisplaySize displaySize = ((PerformanceReport) builder.instance).g;
                  DisplaySize keyEvent = displaySize == null ? DisplaySize.DEFAULT_INSTANCE : displaySize;
                  if (keyEvent != null) {
                    // Bits 1 and 2 of widthPx must mark both action and keycode present.
                    if ((keyEvent.widthPx & 1) == 0 || (keyEvent.widthPx & 2) == 0) {
                      logInvalidPacket("Key event missing action or keycode.", null);
                    } else {
                      this.controller.inputState.reset();
                      ControllerButtonEvent buttonEvent = this.controller.inputState.buttonEvent();
                      // Key events always carry the local time; the packet supplies no timestamp
                      // for them.
                      buttonEvent.timestamp = System.nanoTime();
                      // An action value of 0 means pressed, and any other value means released.
                      buttonEvent.pressed = keyEvent.heightPx == 0;
                      // Keycodes 3, 24, 25, 66 and 82 map to buttons 2, 5, 6, 1 and 3. Others skip
                      // the packet through continue without logging.
                      switch (keyEvent.densityDpi) {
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
                      if (this.controller.listener != null) {
                        this.controller.listener.onControllerEvent(this.controller.inputState);
                      }
                    }
                  } else {
                    logInvalidPacket("Missing key event.", null);
                  }
                  break;
                }
              }
            } catch (InvalidProtoException e) {
              // A malformed body is logged with its exception and skipped, but the connection
              // stays open.
              logInvalidPacket("Invalid protobuf format", e);
            }
          }
        }
      }
      // Reached after a failed connect or when the read loop ends. It reports a disconnect only if
      // the thread was connected, and then the loop rechecks the state.
      setConnected(false);
    }
  }

  /**
   * Calls the listener only when the value actually changes: onControllerConnected with a null
   * second argument on connect, and onUnbound on disconnect.
   */
  private final void setConnected(boolean connected) {
    if (this.connected != connected) {
      this.connected = connected;
      if (this.controller.listener != null) {
        if (connected) {
          this.controller.listener.onControllerConnected(this.controller, null);
        } else {
          this.controller.listener.onUnbound();
        }
      }
    }
  }
}
