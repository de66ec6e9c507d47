package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.vr.vrcore.R;

/**
 * The volume bar the controller's volume keys show in the overlay: a label and a bar filled to
 * volume / maxVolume, or the muted label with an empty bar. One key, so a newer bar replaces the
 * one on screen.
 */
public final class OverlayRenderRequest extends OverlayElement {
    private static final int width = 512;
    private static final int height = 128;
    private final Context context;
    private final int volume;
    private final int maxVolume;
    private final boolean muted;

    public OverlayRenderRequest(Context context, int volume, int maxVolume, boolean muted) {
        super("volume", false);
        this.context = context;
        this.volume = volume;
        this.maxVolume = maxVolume;
        this.muted = muted;
    }

    @Override
    public final Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.argb(204, 0, 0, 0));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        String label = context.getString(muted ? R.string.sysui_volume_muted : R.string.sysui_volume);
        canvas.drawText(label, 24, 56, paint);
        float fraction = muted || maxVolume <= 0 ? 0 : Math.min(1f, (float) volume / maxVolume);
        paint.setColor(Color.GRAY);
        canvas.drawRect(24, 80, width - 24, 100, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(24, 80, 24 + (width - 48) * fraction, 100, paint);
        return bitmap;
    }
}
