/*
 * Shows volume on a tile entity. The constructor tags the entity and sets its initial text,
 * onProgress picks an icon and label from the volume value, and setCompletion attaches or removes
 * a click action through the dispatcher taken from the event factory.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class VolumeTilePresenter implements ProgressListener {
    private final ListenerSet eventOwner = new ListenerSet();
    private final Dispatcher dispatcher;
    private final SysUiEntityUtils entityUtils;
    private final EntityRoot volumeEntity;

    @Override
    public final void setCompletion(Runnable action) {
        // A non-null action adds a click connection; null disconnects everything registered under
        // eventOwner.
        if (action != null) {
            this.dispatcher.connect(eventOwner, volumeEntity, "lull::ClickEvent", new ClickRunnableListener(action));
        } else {
            this.dispatcher.disconnect(eventOwner);
        }
    }

    @Override
    public final void onProgress(double volume) {
        // Below 0.001 counts as muted, below 0.5 as low and anything else as high. For example,
        // 0.0005 is muted, 0.3 shows the down icon and 0.5 the up icon. NaN fails both comparisons
        // and gets the up icon.
        if (volume < 0.001D) {
            this.entityUtils.setNavButtonIcon(this.volumeEntity, "QUANTUM_IC_VOLUME_OFF_WHITE_24");
            this.entityUtils.setNavButtonLocalizedText(this.volumeEntity, R.string.sysui_volume_muted);
        } else {
            // Any non-muted value shows the same volume label, and only the icon distinguishes low
            // from high.
            this.entityUtils.setNavButtonLocalizedText(this.volumeEntity, R.string.sysui_volume);
            if (volume < 0.5D) {
                this.entityUtils.setNavButtonIcon(
                        this.volumeEntity, "QUANTUM_IC_VOLUME_DOWN_WHITE_24");
            } else {
                this.entityUtils.setNavButtonIcon(this.volumeEntity,
                        "QUANTUM_IC_VOLUME_UP_WHITE_24");
            }
        }
    }

    public VolumeTilePresenter(
            EventFactory lullaby,
            SysUiEntityUtils entityUtils,
            EntityRoot volumeEntity) {
        this.dispatcher = lullaby.getDispatcher();
        this.entityUtils = entityUtils;
        this.volumeEntity = volumeEntity;
        // The tag is set once here; the initial text stays until the first onProgress call
        // replaces it.
        this.volumeEntity.setTag("volume_btn");
        this.entityUtils.setNavButtonLocalizedText(this.volumeEntity, R.string.sysui_volume_initial);
    }
}
