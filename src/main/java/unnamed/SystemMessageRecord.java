package unnamed;

import android.graphics.Bitmap;

/**
 * One system message: its id, priority, text or image, duration type (2 is 3.5 s, 3 is 6 s, others
 * 2 s) and whether a newer message with the same id may replace it on screen. Records order by
 * priority, then by arrival, earlier first, so the queue's greatest record is the one to show.
 */
public final class SystemMessageRecord implements Comparable {
    private static int nextSequence;

    public final int id;
    public final int priority;
    public final boolean updateInPlace;
    public final String text;
    public final Bitmap image;
    public final float width;
    public final float height;
    public final int duration;
    private final int sequence;

    public SystemMessageRecord(int id, int priority, boolean updateInPlace, String text, Bitmap image,
            float width, float height, int duration) {
        this.id = id;
        this.priority = priority;
        this.updateInPlace = updateInPlace;
        this.text = text;
        this.image = image;
        this.width = width;
        this.height = height;
        this.duration = duration;
        synchronized (SystemMessageRecord.class) {
            this.sequence = nextSequence++;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        SystemMessageRecord other = (SystemMessageRecord) obj;
        if (priority != other.priority) {
            return Integer.compare(priority, other.priority);
        }
        return Integer.compare(other.sequence, sequence);
    }
}
