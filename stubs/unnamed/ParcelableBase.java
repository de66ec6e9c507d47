// Stand-in for the Play services client library's base of its safe-parcel classes: a Parcelable
// with no special contents. Written from its caller here (ImageInfo).
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
