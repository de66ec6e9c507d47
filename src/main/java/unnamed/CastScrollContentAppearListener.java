/*
 * Rebuilds the device buttons when the scroll content appears, with one button per connected
 * device, each showing the device name and, for devices that are not ready, a localized status.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;

import java.util.List;

final class CastScrollContentAppearListener implements EventListener {
    private final CastPresenter presenter;

    @Override
    public final void onEvent(Event event) {
        CastPresenter presenter = this.presenter;
        // Clearing first keeps repeated appear events from piling up duplicate buttons.
        presenter.clearDeviceButtons();
        // With no device list, the container is not recorded and no buttons are made.
        if (presenter.connectedDevices != null) {
            presenter.deviceList = presenter.entityContext.getEntity(event.getEntityId());
            for (CastDevice2 device : (List<CastDevice2>) presenter.connectedDevices) {
                EntityRoot deviceButton = presenter.deviceList.getChild("cast/device-button");
                EntityRoot deviceButtonInfo = deviceButton.getChild("cast/device-button-info");
                deviceButtonInfo.getChild("cast/device-button-name").setText(device.getDeviceName());
                if (!device.isReady()) {
                    EntityRoot deviceStatus = deviceButtonInfo.getChild("cast/device-button-status");
                    presenter.entityUtils.setLocalizedText(deviceStatus, R.string.cast_device_status, device.statusArgs);
                }
                // Buttons are added in device order, which keeps deviceButtons aligned index for
                // index with connectedDevices.
                presenter.deviceButtons.add(deviceButton);
            }
        }
    }

    public CastScrollContentAppearListener(CastPresenter presenter) {
        this.presenter = presenter;
    }
}
