package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One temperature sample and the time it was taken; sent by IPerformanceService code 1. */
public final class TemperatureReading implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SampleCreator();

    public long timeMillis;
    public float temperature;

    public TemperatureReading() {}

    TemperatureReading(Parcel parcel) {
        readFromParcel(parcel);
    }

    public final void set(long timeMillis, float temperature) {
        this.timeMillis = timeMillis;
        this.temperature = temperature;
    }

    /** Reads the fields in the order {@link #writeToParcel} writes them. */
    public final void readFromParcel(Parcel parcel) {
        this.timeMillis = parcel.readLong();
        this.temperature = parcel.readFloat();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timeMillis);
        dest.writeFloat(this.temperature);
    }
}
