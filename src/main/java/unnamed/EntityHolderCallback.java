package unnamed;

import android.os.SystemClock;

import com.google.vr.internal.lullaby.Event;

/**
 * Set on the dashboard's root for lull::AllReadyToRenderEvent: once every entity of the shown
 * dashboard is ready to render, the session records its render event (type 3).
 */
final class EntityHolderCallback implements EventListener {
  private final EntityHolder holder;

  public EntityHolderCallback(EntityHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onEvent(Event event) {
    holder.model.recordEvent(3, SystemClock.elapsedRealtime(),
        (SessionEventBuilder) SessionEventProto.DEFAULT_INSTANCE.createBuilder());
  }
}
