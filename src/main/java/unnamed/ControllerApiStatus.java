/*
 * Free packets form a singly linked list threaded through nextInPool and guarded by one static
 * lock: obtain() pops from it, and recycle() clears a packet and pushes it. Each kind has a fixed
 * array of 16 preallocated event objects plus a count of those in use, so adding an event reuses
 * an object instead of allocating one. Writers call an add method and fill the object it returns;
 * readers use the get methods, which reach only the first count entries. writeToParcel and
 * readFromParcel must keep the same kind order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One packet of controller events as the Controller API sends it to listeners: up to 16 events of
 * each kind, with their counts. Packets are pooled; obtain one and recycle it when done.
 */
public class ControllerApiStatus implements Parcelable {
    public static final Parcelable.Creator<ControllerApiStatus> CREATOR = new ControllerEventCreator();
    private static final int maxEvents = 16;
    private static final Object poolLock = new Object();
    /**
     * Head of the free list; null when no packet is pooled.
     */
    private static ControllerApiStatus pool;
    /**
     * Link to the next free packet; null while the packet is handed out.
     */
    private ControllerApiStatus nextInPool;

    public int accelEventCount;
    public int buttonEventCount;
    public int gyroEventCount;
    public int orientationEventCount;
    public int touchEventCount;
    public final ControllerAccelEvent[] accelEvents = new ControllerAccelEvent[maxEvents];
    public final ControllerButtonEvent[] buttonEvents = new ControllerButtonEvent[maxEvents];
    public final ControllerGyroEvent[] gyroEvents = new ControllerGyroEvent[maxEvents];
    public final ControllerOrientationEvent2[] orientationEvents = new ControllerOrientationEvent2[maxEvents];
    public final ControllerTouchEvent[] touchEvents = new ControllerTouchEvent[maxEvents];

    /**
     * All 80 event objects are made up front, so the add methods never allocate.
     */
    public ControllerApiStatus() {
        for (int i = 0; i < maxEvents; i++) {
            accelEvents[i] = new ControllerAccelEvent();
            buttonEvents[i] = new ControllerButtonEvent();
            gyroEvents[i] = new ControllerGyroEvent();
            orientationEvents[i] = new ControllerOrientationEvent2();
            touchEvents[i] = new ControllerTouchEvent();
        }
    }

    /** Takes a cleared packet from the pool, or makes a new one when the pool is empty. */
    public static ControllerApiStatus obtain() {
        synchronized (poolLock) {
            if (pool == null) {
                return new ControllerApiStatus();
            }
            ControllerApiStatus status = pool;
            pool = status.nextInPool;
            // Unlinked so the packet handed out holds no reference into the pool.
            status.nextInPool = null;
            return status;
        }
    }

    /** Clears the packet and returns it to the pool; it must not be used afterwards. */
    public void recycle() {
        // Cleared before pooling, so obtain() always returns a packet with all counts at zero.
        clear();
        synchronized (poolLock) {
            nextInPool = pool;
            pool = this;
        }
    }

    /**
     * Only the counts are reset; the event objects keep their old values until a writer overwrites
     * them after an add.
     */
    public final void clear() {
        accelEventCount = 0;
        buttonEventCount = 0;
        gyroEventCount = 0;
        orientationEventCount = 0;
        touchEventCount = 0;
    }

    /**
     * The valid range is 0 to count - 1. For example, with a count of 3, index 3 throws
     * IndexOutOfBoundsException even though the array has 16 slots.
     */
    private static int checkIndex(int index, int count) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /**
     * Receives the count from before the increment. With a count of 15 it returns slot 15 and the
     * count becomes 16; the next add throws IllegalStateException.
     */
    private static int checkSpace(int count) {
        if (count >= maxEvents) {
            throw new IllegalStateException("ControllerApiStatus is full.");
        }
        return count;
    }

    public final ControllerAccelEvent getAccelEvent(int index) {
        return accelEvents[checkIndex(index, accelEventCount)];
    }

    public final ControllerButtonEvent getButtonEvent(int index) {
        return buttonEvents[checkIndex(index, buttonEventCount)];
    }

    public final ControllerGyroEvent getGyroEvent(int index) {
        return gyroEvents[checkIndex(index, gyroEventCount)];
    }

    public final ControllerOrientationEvent2 getOrientationEvent(int index) {
        return orientationEvents[checkIndex(index, orientationEventCount)];
    }

    public final ControllerTouchEvent getTouchEvent(int index) {
        return touchEvents[checkIndex(index, touchEventCount)];
    }

    public final ControllerAccelEvent addAccelEvent() {
        return accelEvents[checkSpace(accelEventCount++)];
    }

    public final ControllerButtonEvent addButtonEvent() {
        return buttonEvents[checkSpace(buttonEventCount++)];
    }

    public final ControllerGyroEvent addGyroEvent() {
        return gyroEvents[checkSpace(gyroEventCount++)];
    }

    public final ControllerOrientationEvent2 addOrientationEvent() {
        return orientationEvents[checkSpace(orientationEventCount++)];
    }

    public final ControllerTouchEvent addTouchEvent() {
        return touchEvents[checkSpace(touchEventCount++)];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Each kind in turn: its count, then that many events. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the used entries are written, each kind preceded by its count.
        out.writeInt(accelEventCount);
        for (int i = 0; i < accelEventCount; i++) {
            accelEvents[i].writeToParcel(out, flags);
        }
        out.writeInt(buttonEventCount);
        for (int i = 0; i < buttonEventCount; i++) {
            buttonEvents[i].writeToParcel(out, flags);
        }
        out.writeInt(gyroEventCount);
        for (int i = 0; i < gyroEventCount; i++) {
            gyroEvents[i].writeToParcel(out, flags);
        }
        out.writeInt(orientationEventCount);
        for (int i = 0; i < orientationEventCount; i++) {
            orientationEvents[i].writeToParcel(out, flags);
        }
        out.writeInt(touchEventCount);
        for (int i = 0; i < touchEventCount; i++) {
            touchEvents[i].writeToParcel(out, flags);
        }
    }

    public void readFromParcel(Parcel in) {
        // Cleared first so the adds below start from slot 0.
        clear();
        // Each count read from the parcel drives that many add calls, so a count above 16 throws
        // at the 17th add.
        for (int i = in.readInt(); i > 0; i--) {
            addAccelEvent().readFromParcel(in);
        }
        for (int i = in.readInt(); i > 0; i--) {
            addButtonEvent().readFromParcel(in);
        }
        for (int i = in.readInt(); i > 0; i--) {
            addGyroEvent().readFromParcel(in);
        }
        for (int i = in.readInt(); i > 0; i--) {
            addOrientationEvent().readFromParcel(in);
        }
        for (int i = in.readInt(); i > 0; i--) {
            addTouchEvent().readFromParcel(in);
        }
    }
}
