/*
 * Decodes packets read over a USB serial link and routes each controller's state to a listener
 * chosen by slot. decodePacket checks the length and trailing delimiter, reads a type byte, and
 * hands the bytes to native decoders that fill reused buffers. Controller packets are then stamped
 * with a per-slot sequence number and an unwrapped nanosecond time, while BLE status packets
 * switch a listener's active flag or free its slot. The listeners list, the slot map and the
 * per-slot timing arrays are shared state guarded by lock. getInstance keeps one tracker per
 * device, and shutdown clears slots and closes the stream through the connection.
 */
package com.google.vr.vrcore.controller.devices.nova;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.vr.internal.controller.UsbSerialStream;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.NovaControllerState;
import unnamed.NovaPacketBuffer;
import unnamed.NovaStateListener;
import unnamed.PacketDecoder;
import unnamed.Task;
import unnamed.UsbDeviceTracker;

public class NovaTracker implements PacketDecoder {
  /**
   * Every valid packet must end with these bytes; decodePacket compares them against the last five
   * bytes of each packet.
   */
  private static final byte[] DELIMITER = "12345".getBytes(StandardCharsets.UTF_8);
  /**
   * Shared tracker handed out by getInstance; it is replaced when a different device is requested.
   */
  private static NovaTracker instance = null;
  public final UsbDeviceTracker connection;
  /**
   * Per-slot last raw 16-bit timestamp; a new value smaller than this one counts as one wrap.
   */
  final long[] lastTimestamps = new long[2];
  /**
   * Per-slot count of wraps seen so far; each wrap adds 65536 ticks to the unwrapped time.
   */
  final long[] wrapCounts = new long[2];
  /**
   * Per-slot running counter written into timestamps[0] of each delivered controller state.
   */
  private final long[] sequenceNumbers = new long[2];
  /**
   * Controller packets seen per controller id (0 or 1) in the current two-second window; reset
   * together with malformedPacketCount.
   */
  private final int[] packetCounts = new int[2];
  private int malformedPacketCount = 0;
  private long lastReportNanos = 0L;
  /**
   * Its looper thread is the one assertWorkerThread accepts; getInstance swaps in a Handler for
   * the calling thread when the threads differ.
   */
  private Handler handler = new Handler();
  /**
   * Reused for every controller packet: the native decoder overwrites its arrays, and this same
   * object is passed to listeners.
   */
  private final NovaControllerState controllerPacket = new NovaControllerState();
  public UsbSerialStream serialStream = null;
  public final Object lock = new Object();
  /**
   * One listener per slot index; entries may be null. Read and written under lock.
   */
  public final ArrayList listeners = new ArrayList();
  /**
   * Maps a key (the controller id from batteryLevel[0], or the getLength() value of a BLE status
   * packet) to a listener slot index.
   */
  final SparseIntArray slotByKey = new SparseIntArray(2);
  public int count = 0;
  private final NovaPacketBuffer bleStatusPacket = new NovaPacketBuffer();

  private NovaTracker(UsbManager usbManager, UsbDevice device) {
    this.connection = new UsbDeviceTracker(usbManager, device);
  }

  final void assertWorkerThread() {
    if (!handler.getLooper().isCurrentThread()) {
      throw new AssertionError("must be run on the worker thread");
    }
  }

  /**
   * Under lock, logs each listener still registered as unexpected, forgets every slot assignment,
   * then hands closeStream to connection.runThenClose.
   */
  public final void shutdown() {
    synchronized (lock) {
      for (NovaStateListener listener : (ArrayList<NovaStateListener>) listeners) {
        if (listener != null) {
          String valueOf = String.valueOf(listener);
          int indexOf = listeners.indexOf(listener);
          StringBuilder sb = new StringBuilder(valueOf.length() + 43);
          sb.append("Unexpected listener [").append(valueOf).append("] at index ").append(indexOf);
          Log.e("VrCtl.NovaTracker", sb.toString());
        }
      }
      slotByKey.clear();
      Task task =
          () -> {
            closeStream();
          };
      connection.runThenClose(task);
    }
  }

  /**
   * Returns the shared tracker, creating it on first use; a different device shuts the old tracker
   * down and replaces it, while the same device reuses it. Synchronized on the class, so
   * concurrent callers share one instance.
   */
  public static synchronized NovaTracker getInstance(UsbManager usbManager, UsbDevice device) {
    if (instance != null) {
      if (!instance.connection.device.equals(device)) {
        instance.shutdown();
        instance = new NovaTracker(usbManager, device);
      }
    } else {
      instance = new NovaTracker(usbManager, device);
    }
    // Rebinds handler to the calling thread, so later assertWorkerThread checks pass on that
    // thread.
    if (instance.handler.getLooper().getThread() != Looper.myLooper().getThread()) {
      instance.handler = new Handler();
    }
    return instance;
  }

  /**
   * Returns the slot already mapped to value, or else assigns the lowest index below
   * listeners.size() that no key holds yet; if every such index is taken, or there are no
   * listeners, the new slot is slotByKey.size(). Example: two listeners and map {5→0}; key 7 gets
   * slot 1, and a third key gets 2, which hasListener then rejects. Both callers hold lock.
   */
  final int allocateSlot(int value) {
    int slot = slotByKey.get(value, -1);
    if (slot == -1) {
      if (!listeners.isEmpty()) {
        slot = 0;
        while ((slot < listeners.size()) && slotByKey.indexOfValue(slot) >= 0) {
          slot++;
        }
      }
      if (slot == -1 || slot == listeners.size()) {
        slot = slotByKey.size();
      }
      slotByKey.put(value, slot);
      return slot;
    }
    return slot;
  }

  /**
   * True only for an index inside listeners whose entry is non-null, so unmatched slots deliver
   * nothing.
   */
  public final boolean hasListener(int i) {
    return ((i >= 0 && i < listeners.size()) && (listeners.get(i) != null));
  }

  /**
   * Validates and dispatches one packet of the given length. A bad length or delimiter bumps
   * malformedPacketCount and drops the packet; otherwise the byte two before the delimiter picks
   * the handling: 0 controller state, 1 BLE status, 2 unsupported, 3 firmware versions. The trace
   * section is closed in finally on every return path.
   */
  @Override
  public final void decodePacket(byte[] packet, int length) {
    try {
      Trace.beginSection("decodePacket.");
      // Only three packet sizes are accepted; anything else is counted and dropped before any byte
      // is read.
      if (length != 177 && length != 15 && length != 19) {
        this.malformedPacketCount += 1;
        StringBuilder sb = new StringBuilder(86);
        sb.append("Invalid packet received. Length ")
            .append(length)
            .append(" (bytes) was not an expected packet length.");
        Log.w("VrCtl.NovaTracker", sb.toString());
        return;
      }
      // Every packet ends with DELIMITER; the packet type sits two bytes before it.
      for (int i = 0; i < DELIMITER.length; i++) {
        if (packet[(length - DELIMITER.length) + i] != DELIMITER[i]) {
          Log.w("VrCtl.NovaTracker", "USB packet has wrong delimiter.");
          this.malformedPacketCount += 1;
          StringBuilder sb = new StringBuilder(86);
          sb.append("Invalid packet received. Length ")
              .append(length)
              .append(" (bytes) was not an expected packet length.");
          Log.w("VrCtl.NovaTracker", sb.toString());
          return;
        }
      }
      // For a 15-byte packet the type is read from index 8.
      switch (packet[length - DELIMITER.length - 2]) {
        case 0:
          NovaControllerState novaControllerState = controllerPacket;
          nativeDecodeControllerPacket(
              packet,
              novaControllerState.gyroscope,
              novaControllerState.magnetometer,
              novaControllerState.orientation,
              novaControllerState.buttons,
              novaControllerState.touchpadRange,
              novaControllerState.timestamps,
              novaControllerState.batteryLevel,
              novaControllerState.sequence,
              novaControllerState.calibrationData);
          NovaControllerState novaControllerState2 = controllerPacket;
          // The controller id comes from batteryLevel[0] as filled by the native decoder; only 0
          // and 1 pass, matching the two entries of packetCounts.
          int cid = novaControllerState2.batteryLevel[0];
          if (cid < 0 || cid >= packetCounts.length) {
            this.malformedPacketCount += 1;
            Log.w("VrCtl.NovaTracker", "Invalid packet received. Unexpected controller id " + cid + ".");
            return;
          }
          final NovaStateListener novaStateListener;
          synchronized (lock) {
            int slot = allocateSlot(novaControllerState2.batteryLevel[0]);
            // Timing is updated only when a listener exists and the slot fits the two-entry timing
            // arrays, so packets for unlistened controllers advance no sequence or wrap state.
            if (hasListener(slot) && slot < lastTimestamps.length) {
              novaStateListener = (NovaStateListener) listeners.get(slot);
              long thisTimestamp = novaControllerState2.timestamps[1];
              // A raw value below the previous one means the 16-bit counter wrapped.
              if (thisTimestamp < lastTimestamps[slot]) {
                wrapCounts[slot] = wrapCounts[slot] + 1;
              }
              novaControllerState2.timestamps[0] = sequenceNumbers[slot];
              sequenceNumbers[slot] = sequenceNumbers[slot] + 1;
              // Unwrap the 16-bit device timestamp and convert it to nanoseconds.
              novaControllerState2.timestamps[1] =
                  1000000000L + (thisTimestamp + (wrapCounts[slot] * 65536)) * 200000;
              // Keeps the raw value, not the unwrapped one, for the next wrap check. Example: raw
              // 100 after one wrap gives 1e9 + (100 + 65536) × 200000 = 14,127,200,000 ns.
              lastTimestamps[slot] = thisTimestamp;
            } else {
              novaStateListener = null;
            }
          }
          // Runs after the lock is released, so listener callbacks execute without holding lock.
          if (novaStateListener != null) {
            if (!novaStateListener.isActive()) {
              novaStateListener.setActive(true);
            }
            novaStateListener.onStateChanged(novaControllerState2);
          }
          packetCounts[cid] = packetCounts[cid] + 1;
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          // Once at least two seconds of elapsed realtime have passed since the window began, the
          // packet and malformed counters are zeroed and the window restarts now.
          if (elapsedRealtimeNanos - lastReportNanos >= 2000000000L) {
            Object[] formatArgs = new Object[3];
            formatArgs[0] = Integer.valueOf(malformedPacketCount);
            formatArgs[1] = Integer.valueOf(packetCounts[0]);
            formatArgs[2] = Integer.valueOf(packetCounts[1]);
            String.format(
                "Received %d malformed packets, %d cid 0 packets, %d cid 1 packets (%f sec window).",
                formatArgs[0], formatArgs[1], formatArgs[2], 2.0d);
            for (int i = 0; i < packetCounts.length; i++) {
              packetCounts[i] = 0;
            }
            malformedPacketCount = 0;
            lastReportNanos = elapsedRealtimeNanos;
          }
          return;
        case 1:
          // BLE status: the native decoder fills bleStatusPacket; getLength() serves as the slot
          // key and getChecksum() as the status code.
          NovaPacketBuffer bleStatusPacket2 = bleStatusPacket;
          nativeDecodeBleStatusPacket(
              packet, bleStatusPacket2.values, bleStatusPacket2.text);
          NovaPacketBuffer bleStatusPacket3 = bleStatusPacket;
          NovaStateListener novaStateListener2 = null;
          int slot2;
          synchronized (lock) {
            slot2 = allocateSlot(bleStatusPacket3.getLength());
            if (hasListener(slot2)) {
              novaStateListener2 = (NovaStateListener) listeners.get(slot2);
            }
            // Status 1 removes the key's mapping so allocateSlot can later give that slot to
            // another key; the listener already fetched is still deactivated below.
            if (bleStatusPacket3.getChecksum() == 1) {
              slotByKey.delete(bleStatusPacket3.getLength());
            }
          }
          // 0 marks the listener active and 1 inactive; 2 to 4 are only logged, and any other
          // value is logged as an error.
          switch (bleStatusPacket3.getChecksum()) {
            case 0:
              if (novaStateListener2 != null) {
                novaStateListener2.setActive(true);
              }
              break;
            case 1:
              if (novaStateListener2 != null) {
                novaStateListener2.setActive(false);
              }
              break;
            case 2:
              Log.w(
                  "VrCtl.NovaTracker", "No functionality to handle in-progress pairing yet.");
              break;
            case 3:
              Log.w(
                  "VrCtl.NovaTracker", "No functionality to handle device discovered yet.");
              break;
            case 4:
              Log.w("VrCtl.NovaTracker", "No functionality to handle device bonded yet.");
              break;
            default:
              Log.e("VrCtl.NovaTracker", "Unknown BLE status received.");
              break;
          }
          if (slot2 != -1) {
            String.format(
                "ctrlr %d ble_status %d", Integer.valueOf(slot2), bleStatusPacket3.getChecksum());
          }
          return;
        case 2:
          Log.w("VrCtl.NovaTracker", "OTA packet types not supported yet.");
          return;
        case 3:
          // The native result is copied into a String array and its first six entries are read, so
          // the decoder must return at least six strings.
          Object[] response = nativeDecodeFirmwareResponsePacket(packet);
          String[] versions = Arrays.copyOf(response, response.length, String[].class);
          String.format("faceplate mcu %s; faceplate ble %s; cid0 mcu %s; cid0 ble %s; cid1 mcu %s; cid1 ble %s",
              versions[0], versions[1], versions[2], versions[3], versions[4], versions[5]);
          return;
        default:
          Log.e("VrCtl.NovaTracker", "Unknown packet type.");
          return;
      }
    } finally {
      Trace.endSection();
    }
  }

  /**
   * Releases the stream through b() and nulls the field, so repeated calls do nothing. shutdown
   * runs this as the task given to runThenClose.
   */
  public final void closeStream() {
    if (this.serialStream != null) {
      this.serialStream.b();
      this.serialStream = null;
    }
  }

  private native void nativeDecodeBleStatusPacket(byte[] packet, int[] values, char[] text);
  private native void nativeDecodeControllerPacket(
          byte[] packet,
          float[] gyroscope,
          float[] magnetometer,
          float[] orientation,
          boolean[] buttons,
          float[] touchpadRange,
          long[] timestamps,
          int[] batteryLevel,
          int[] sequence,
          int[] calibrationData);
  private native Object[] nativeDecodeFirmwareResponsePacket(byte[] packet);

}
