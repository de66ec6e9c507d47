/*
 * Draws safety-arrow text into a bitmap and attaches it to a Lullaby entity, and switches the
 * arrow between shown and hidden by sending Lullaby events. Showing the arrow also adds overlay
 * request 0 on the shared CriticalOverlayApp, so the overlay surface is requested for it. Fill
 * work is handed to the executor as a SafetyFillTask. Completion of a hide is reported by posting
 * hideCompleteRunnable to the main looper.
 */
package com.google.vr.vrcore.modules.sysui.critical.safety;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.critical.CriticalOverlayApp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import unnamed.EntityRoot;
import unnamed.EventFactory;
import unnamed.GraphicsUtils;
import unnamed.ListenerHandle;
import unnamed.SafetyFillTask;
import unnamed.SafetyHideRunnable;
import unnamed.VrSettings;

public class SafetyArrow {
    public native void nativeInitialize(long handle);

    /**
     * Bound to the main looper, so hideCompleteRunnable runs on the main thread whichever thread
     * reports the hide.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable hideCompleteRunnable = new SafetyHideRunnable(this);

    /**
     * Written only by refreshSafeRegionState from safetyState.isDebugOverlayEnabled(); when it is
     * true, that method sends the hide event instead of the show event.
     */
    public boolean arrowVisible = false;

    private final Context context;
    public final CriticalOverlayApp overlayApp;
    public final long handle;
    private final Executor executor;
    private final EventFactory lullaby;
    public final VrSettings safetyState;
    public ListenerHandle arrowState;

    public SafetyArrow(Context context, CriticalOverlayApp overlayApp, long handle,
                       ExecutorService executor, EventFactory lullaby, VrSettings safetyState) {
        this.context = context;
        this.overlayApp = overlayApp;
        this.handle = handle;
        this.executor = executor;
        this.lullaby = lullaby;
        this.safetyState = safetyState;
    }

    /**
     * Loads size, colour and font from resources, draws the string centred in a width×height
     * bitmap, and sets that bitmap on entity entityId in the registry for handle.
     */
    public final void renderMessage(long entityId, int stringId) {
        Resources res = context.getResources();
        int width = res.getDimensionPixelSize(R.dimen.safety_arrow_width);
        int height = res.getDimensionPixelSize(R.dimen.safety_arrow_height);
        String text = res.getString(stringId);
        int color = res.getColor(R.color.safety_arrow);
        float fontPixels = res.getDimension(R.dimen.safety_arrow_text_size);
        // setTextSize with SP units multiplies by scaledDensity again, so dividing here keeps the
        // resource pixel size; for example, 48px at scaledDensity 2 becomes 24sp and renders at
        // 48px.
        float fontSp = fontPixels / res.getDisplayMetrics().scaledDensity;

        SpannableString str = new SpannableString(text);
        // If the message contains U+25CE, draw an icon in its place.
        int magnifierPos = text.indexOf("\u25ce");
        // Only the first U+25CE is replaced, and the span covers exactly that one character.
        if (magnifierPos >= 0) {
            float arrowSize = res.getDimension(R.dimen.safety_arrow_icon_size);
            Bitmap arrowBitmap = GraphicsUtils
                    .scaleBitmap(BitmapFactory.decodeResource(res, R.drawable.heads_up_hint_icon), arrowSize, arrowSize);
            // We keep it in a local variable so we can change its color.
            ImageSpan span = new ImageSpan(context, arrowBitmap, ImageSpan.ALIGN_BOTTOM);
            // SRC_IN keeps the icon's shape and paints its opaque pixels in the text colour.
            span.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            str.setSpan(
                    span, magnifierPos, magnifierPos + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Bitmap buffer = GraphicsUtils.createBitmap(width, height);
        Canvas canvas = new Canvas(buffer);
        TextView tv = new TextView(context);
        // The TextView is never attached to a window, so it is laid out by hand; without this,
        // draw has no bounds to render into.
        tv.layout(0, 0, width, height);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setText(str);
        tv.draw(canvas);

        // A new Registry wrapper is built over the same native handle on every call.
        Registry registry = new Registry(handle);
        EntityRoot entt = EntityRoot.create(registry, entityId);
        entt.setBitmap(buffer);
    }

    /**
     * The fill runs on the executor rather than on the caller's thread.
     */
    private void fillSafetyMessage(long arrow, long left) {
        executor.execute(new SafetyFillTask(this, arrow, left));
    }

    private void onHideSafetyArrowComplete() {
        Log.i("SafetyArrow", "Safety arrow fully hidden");
        // Drop any pending post so the runnable runs only once.
        handler.removeCallbacks(hideCompleteRunnable);
        handler.post(hideCompleteRunnable);
    }

    public final void refreshSafeRegionState() {
        if (lullaby != null) {
            Event ev;
            arrowVisible = safetyState.isDebugOverlayEnabled();
            if (arrowVisible) {
                ev = lullaby.createEvent("vrcore::sysui::SafetyUiHideArrowEvent");
            } else {
                ev = lullaby.createEvent("vrcore::sysui::SafetyUiShowArrowEvent");
                // Only the show branch adds request 0. addRequest returns early if the request is
                // already pending, and the hide branch leaves the request in place.
                overlayApp.addRequest(0);
            }
            lullaby.getDispatcher().send(ev);
        } else {
            // With no event factory, neither arrowVisible nor the overlay request changes.
            Log.w("SafetyArrow", "lullaby is null; refreshSafeRegionState() would have no effect.");
        }
    }

}
