/*
 * Handles the retry click by calling retry on the cast state held by the listener, which is cast
 * to CastViewHolder.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class CastRetryClickListener implements EventListener {
    private final CastListener holder;

    @Override
    public final void onEvent(Event event) {
        ((CastViewHolder) holder).state.retry();
    }

    public CastRetryClickListener(CastListener holder) {
        this.holder = holder;
    }
}
