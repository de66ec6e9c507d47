/*
 * Handles the cast screen's back click by hiding the cast state held by the listener, which is
 * cast to CastViewHolder.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class CastBackClickListener implements EventListener {
    private final CastListener holder;

    @Override
    public final void onEvent(Event event) {
        ((CastViewHolder) holder).state.hide();
    }

    public CastBackClickListener(CastListener holder) {
        this.holder = holder;
    }
}
