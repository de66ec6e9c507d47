/*
 * An animated vector drawable that inflates itself from an XML resource id and then loops.
 * LoopingAnimationCallback restarts it after each end while it is visible, and setVisible starts
 * or stops it as visibility changes. The handler on the main looper is where those restarts are
 * posted.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class LoopingVectorDrawable extends AnimatedVectorDrawable {
    private static final String TAG = "LoopingVector";
    public static final int startCount = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LoopingVectorDrawable(Context context, int i) {
        XmlResourceParser xml = context.getResources().getXml(i);
        try {
            // Parse failures are only logged and leave the drawable uninflated. The parser is
            // closed either way, and the loop callback is still registered.
            inflate(context.getResources(), xml, Xml.asAttributeSet(xml), context.getTheme());
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Bad xml definition");
        } catch (IOException e2) {
            Log.e(TAG, "Bad xml definition");
        } finally {
            xml.close();
        }
        registerAnimationCallback(new LoopingAnimationCallback(this));
    }

    @Override // android.graphics.drawable.AnimatedVectorDrawable, android.graphics.drawable.Drawable
    public final boolean setVisible(boolean visible, boolean restart) {
        // Starts only when not already running, so repeated visible calls do not restart a running
        // animation. Hiding always stops it.
        if (visible && !isRunning()) {
            start();
        } else if (!visible) {
            stop();
        }
        return super.setVisible(visible, restart);
    }
}
