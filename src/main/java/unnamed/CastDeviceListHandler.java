/*
 * Rebuilds the cast device buttons under the entity that fired the event. It first removes and
 * destroys the buttons from the previous build, then creates one button per entry in
 * CastUi.devices. CastUi.entities ends up in the same order as devices, and CastStartHandler
 * relies on that order to map a pressed button back to its device by index.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

import java.util.Iterator;

public final class CastDeviceListHandler implements EventListener {
	final CastUi castUi;

	public CastDeviceListHandler(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onEvent(Event event) {
		EntityRoot parent = this.castUi.root.findEntity(event.getEntityId());

		// The old buttons are torn down first; without this step, each rebuild would stack
		// duplicate buttons under the parent.
		Iterator it = this.castUi.entities.iterator();
		while (it.hasNext()) {
			EntityRoot root = (EntityRoot) it.next();
			parent.removeChild(root);
			root.destroy();
		}

		this.castUi.entities.clear();

		it = this.castUi.devices.iterator();
		while (it.hasNext()) {
			CastDevice2 device = (CastDevice2) it.next();

			EntityRoot deviceName = this.castUi.root.createEntity("cast/device-button-name");
			deviceName.setText(device.getDisplayName());

			// "deviceInfo" holds the name and, for a device that is not connected, a status line
			EntityRoot deviceInfo = this.castUi.root.createEntity("cast/device-button-info");
			deviceInfo.addChild(deviceName);

			if (!device.isConnected()) {
				EntityRoot status = this.castUi.root.createEntity("cast/device-button-status");
				status.setText(String.format(this.castUi.context.getString(2131755115), device.deviceName));

				deviceInfo.addChild(status);
			}

			EntityRoot button = this.castUi.root.createEntity("cast/device-button");
			button.addChild(deviceInfo);

			parent.addChild(button);
			// Buttons are appended in device order, so entities stays index-aligned with devices;
			// for example, the button at index 0 belongs to devices.get(0).
			this.castUi.entities.add(button);
		}
	}
}
