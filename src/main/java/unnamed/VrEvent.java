/*
 * Parcelable pairing an event code with an optional ControllerEvent. The event travels as a
 * serialized byte array after the code, and an empty array stands for no event.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.common.logging.nano.ControllerEvent;
import com.google.protobuf.nano.MessageNano;

public class VrEvent implements Parcelable
{
    private static final String TAG;
    public static final Parcelable.Creator CREATOR;
    public int eventCode;
    public ControllerEvent event;
    
    static {
        TAG = VrEvent.class.getSimpleName();
        CREATOR = new VrEventCreator();
    }
    
    VrEvent(final Parcel parcel) {
        // Reads fields in the order writeToParcel wrote them: code first, then bytes.
        this.eventCode = parcel.readInt();
        try {
            final byte[] byteArray = parcel.createByteArray();
            // An empty array leaves event null. A missing array or bad bytes throw, are caught
            // below and also leave event null, while the code is kept.
            if (byteArray.length > 0) {
                this.event = (ControllerEvent)MessageNano.mergeFrom((MessageNano)new ControllerEvent(), byteArray);
            }
        }
        catch (Exception ex) {
            final String value = String.valueOf(ex);
            Log.i(VrEvent.TAG, new StringBuilder(35 + String.valueOf(value).length()).append("Logging with empty VREvent. Error: ").append(value).toString());
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(this.eventCode);
        if (this.event != null) {
            parcel.writeByteArray(ControllerEvent.toByteArray(this.event));
        } else {
            // Writing an empty array marks the absent event, which the reading constructor maps
            // back to null.
            parcel.writeByteArray(new byte[0]);
        }
    }
}
