package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ScreenshotSession {
    public FrameSaver saver;
    public final Context context;
    public final Bundle extras;
    public final ScreenshotTimeout timeout;

    public ScreenshotSession(Context context) {
        extras = new Bundle();
        timeout = new ScreenshotTimeout(this);
        this.context = context;
        extras.putInt("capture-type", 1);
    }
}
