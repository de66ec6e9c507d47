package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The compositor's transparent system-alert UI layer: a full-screen RelativeLayout whose views
 * (alignment marker, overlay, fade, screenshot and logo views) are captured to bitmaps and drawn by
 * the compositor. hideRunnable hides the layer by telling each callback the UI alpha 0.
 */
public final class SystemAlertOverlay {
    public final Context context;
    public final RelativeLayout layout;
    public final View rootView;
    public final View alignmentMarker;
    public final View overlayView;
    public final View fadeView;
    public final View screenshotView;
    public final View logoView;
    public int uiLayerAlpha = 255;
    public final List<OverlayCallback> callbacks = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            uiLayerAlpha = 0;
            for (OverlayCallback callback : new ArrayList<>(callbacks)) {
                callback.setUiAlpha(0);
            }
        }
    };

    public SystemAlertOverlay(Context context) {
        this.context = context;
        this.layout = new RelativeLayout(context);
        this.rootView = this.layout;
        this.overlayView = addView(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT);
        this.fadeView = addView(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
        this.screenshotView = addView(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT);
        this.logoView = addView(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT);
        // The marker is a thin white line at the bottom centre; its height is scaled by the caller.
        this.alignmentMarker = new View(context);
        this.alignmentMarker.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) (2 * context.getResources().getDisplayMetrics().density), RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.layout.addView(this.alignmentMarker, params);
    }

    private View addView(int verb1, int verb2) {
        View view = new View(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(verb1);
        params.addRule(verb2);
        this.layout.addView(view, params);
        return view;
    }

    /** Draws the view as laid out into a new bitmap (at least 1x1). */
    public static Bitmap captureBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public final void setVisible(WindowManager windowManager, boolean visible) {
        this.layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Lets the layer take input focus, or not, in the window it was added to. */
    public final void setFocusable(WindowManager windowManager, boolean focusable) {
        if (!(this.layout.getLayoutParams() instanceof WindowManager.LayoutParams) || !this.layout.isAttachedToWindow()) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.layout.getLayoutParams();
        if (focusable) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        windowManager.updateViewLayout(this.layout, params);
    }
}
