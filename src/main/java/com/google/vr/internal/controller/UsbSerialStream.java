/*
 * Wraps one interface of a USB device as a two-way bulk serial stream. claimDevice claims the
 * interface, picks its in and out endpoints and sends a setup control request; open does this for
 * synchronous use on the main thread. read and write stage data through a shared 16 KB array and
 * move it with bulk transfers, while close stops any polling thread and releases the interface.
 * The lock serialises access to the interface and endpoints, so once the interface is released
 * later transfers return -1 instead of using stale endpoints.
 */
package com.google.vr.internal.controller;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.Handler;
import android.util.Log;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import unnamed.PacketDecoder;

/**
 * Simple implementation of a USB serial endpoint.
 * This class supports both synchronous and asynchronous reading.
 */
public class UsbSerialStream
{
    private final UsbDevice device;
    private final int interfaceIndex;
    private final UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    /**
     * Guards usbInterface and both endpoints; claimDevice, close, readRaw and write all take it,
     * so a transfer never overlaps the release in close.
     */
    public final Object lock = new Object();
    private final Handler handler = new Handler();
    /**
     * Cleared by close before joining pollingThread; it is volatile so other threads see the
     * change, and read refuses to run while it is set.
     */
    public volatile boolean asyncMode = false;
    public Thread pollingThread;
    public PacketDecoder listener;

    public final void assertMainThread()
    {
        // The no-argument Handler is bound to the looper of the thread that created this object,
        // so that thread is the one required here.
        if (!handler.getLooper().isCurrentThread())
        {
            throw new AssertionError("Must be run on the main thread.");
        }
    }

    public final void close()
    {
        assertMainThread();
        // The listener is dropped first, and the polling thread is joined before the lock is
        // taken, so the join completes before the endpoints are cleared.
        listener = null;
        if (pollingThread != null)
        {
            try
            {
                asyncMode = false;
                pollingThread.join();
            }
            catch (InterruptedException e)
            {
                // Even if interrupted, the thread reference is dropped and the interface is still
                // released below.
                Log.e("VrCtl.UsbSerialStream", "Join of polling thread interrupted!", e);
            }
            pollingThread = null;
        }
        synchronized (lock)
        {
            outEndpoint = null;
            inEndpoint = null;
            connection.releaseInterface(usbInterface);
            usbInterface = null;
        }
    }

    public final boolean claimDevice()
    {
        synchronized (lock)
        {
            usbInterface = device.getInterface(interfaceIndex);
            if (connection.claimInterface(usbInterface, true))
            {
                // Exactly two endpoints are required; any other count releases the claim and
                // fails.
                if (usbInterface.getEndpointCount() != 2)
                {
                    Log.e("VrCtl.UsbSerialStream", new StringBuilder(63).append("USB device interface has wrong number of endpoints: ").append(usbInterface.getEndpointCount()).toString());
                    connection.releaseInterface(usbInterface);
                    usbInterface = null;
                    return false;
                }
                for (int i = 0; i < usbInterface.getEndpointCount(); i++)
                {
                    // 128 and 0 are UsbConstants.USB_DIR_IN and USB_DIR_OUT; if both endpoints
                    // share a direction, the later one fills that field and the other field stays
                    // unset.
                    if (usbInterface.getEndpoint(i).getDirection() == 128)
                    {
                        String.format("USB endpoint %d is direction in", Integer.valueOf(i));
                        inEndpoint = usbInterface.getEndpoint(i);
                    }
                    else if (usbInterface.getEndpoint(i).getDirection() == 0)
                    {
                        String.format("USB endpoint %d has direction out.", Integer.valueOf(i));
                        outEndpoint = usbInterface.getEndpoint(i);
                    }
                }
                // A 7-byte payload is sent as a class request to the interface, and the claim
                // counts as successful only if the transfer returns a non-negative length.
                byte[] bArr = new byte[7];
                for (int i2 = 0; i2 < 4; i2++)
                {
                    bArr[i2] = 0;
                }
                bArr[4] = 0;
                bArr[5] = 0;
                bArr[6] = 8;
                return connection.controlTransfer(33, 32, 0, 0, bArr, 7, 0) >= 0;
            }
            Log.e("VrCtl.UsbSerialStream", "Unable to claim USB device interface.");
            return false;
        }
    }

    public final boolean open()
    {
        assertMainThread();
        // Synchronous open is refused if a listener is attached or the interface is already
        // claimed, and both cases throw rather than return false.
        if (listener != null)
        {
            throw new AssertionError("Cannot open in sync mode -- already opened in async mode.");
        }
        synchronized (lock)
        {
            if (usbInterface != null)
            {
                throw new AssertionError("Cannot open in sync mode -- already opened.");
            }
        }
        return claimDevice();
    }

    /**
     * Staging array shared by read and write; its 16384-byte length caps a single transfer.
     */
    public final byte[] readBuffer = new byte[16384];

    public UsbSerialStream(UsbDevice device, UsbDeviceConnection connection, int interfaceIndex)
    {
        this.device = device;
        this.connection = connection;
        this.interfaceIndex = interfaceIndex;
    }

    public int read(ByteBuffer byteBuffer, int length, int timeout)
    {
        // Only direct buffers are accepted; a heap buffer logs an error and returns -1.
        if (!byteBuffer.isDirect())
        {
            Log.e("VrCtl.UsbSerialStream", "This method only works with direct byte buffers.");
            return -1;
        }
        byte[] readBuffer = this.readBuffer;
        int bytesRead;
        if (asyncMode)
        {
            Log.e("VrCtl.UsbSerialStream", "Failed to read USB data, UsbSerialStream is in async mode.");
            bytesRead = -1;
        }
        else
        {
            bytesRead = readRaw(readBuffer, length, timeout);
        }
        if (bytesRead > 0)
        {
            // Data lands from position 0, leaving the position at bytesRead; for example, 100
            // bytes read into a buffer with 64 bytes of room overflow, and the method returns -1.
            byteBuffer.position(0);
            try
            {
                byteBuffer.put(this.readBuffer, 0, bytesRead);
            }
            catch (BufferOverflowException e)
            {
                Log.e("VrCtl.UsbSerialStream", String.format("Insufficient buffer capacity: read %d bytes > size %d", Integer.valueOf(bytesRead), Integer.valueOf(byteBuffer.capacity())));
                return -1;
            }
        }
        // Zero and negative transfer results pass through unchanged, and the buffer is not
        // touched.
        return bytesRead;
    }

    public final int readRaw(byte[] buffer, int length, int timeout)
    {
        // length is clamped to the array size, so a request for 20000 bytes on readBuffer becomes
        // 16384.
        int i = Math.min(buffer.length, length);
        synchronized (lock)
        {
            if (usbInterface == null)
            {
                return -1;
            }
            // Returns the bulkTransfer result: the byte count, or a negative value on failure or
            // timeout.
            return connection.bulkTransfer(inEndpoint, buffer, i, timeout);
        }
    }

    public int write(ByteBuffer byteBuffer, int i, int i2)
    {
        if (!byteBuffer.isDirect())
        {
            Log.e("VrCtl.UsbSerialStream", "This method only works with DirectByteBuffers.");
            return -1;
        }
        else if (i >= readBuffer.length) {
            Log.e("VrCtl.UsbSerialStream", "Requested write size is too large.");
            return -1;
        } else {
          // The source is read from position 0, and get throws if fewer than i bytes follow it.
          byteBuffer.position(0);
          byteBuffer.get(readBuffer, 0, i);
  
          int minLen = Math.min(readBuffer.length, i);
          synchronized (lock)
          {
              if (usbInterface == null)
              {
                  return -1;
              }
              return connection.bulkTransfer(outEndpoint, readBuffer, minLen, i2);
          }
        }
    }
}
