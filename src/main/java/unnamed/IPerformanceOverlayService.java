package unnamed;

import android.os.IInterface;

public interface IPerformanceOverlayService extends IInterface {
    void postGvrUpdate(byte[] bArr);

    void updateApplicationStats(byte[] bArr);
}
