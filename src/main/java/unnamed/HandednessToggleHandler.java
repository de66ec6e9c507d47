/*
 * Toggles the controller handedness preference. It builds a preferences message holding only the
 * flipped handedness and writes it through the params provider. Only if that write succeeds does
 * it update the presenter's flag and send "HandednessChanged".
 */
package unnamed;

import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Builder;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Handedness;

final class HandednessToggleHandler implements EventListener {
	final QuickSettingsPresenter quickSettings;

	public HandednessToggleHandler(QuickSettingsPresenter quickSettingsPresenter) {
		this.quickSettings = quickSettingsPresenter;
	}

	@Override
	public final void onEvent(Event event) {
		boolean newValue = !quickSettings.rightHanded;

		Preferences$UserPrefs$Builder builder = Preferences$UserPrefs.newBuilder();
		Preferences$UserPrefs$Handedness handedness;
		// For example, rightHanded true gives newValue false, so LEFT_HANDED is written.
		if (!newValue) {
			handedness = Preferences$UserPrefs$Handedness.LEFT_HANDED;
		} else {
			handedness = Preferences$UserPrefs$Handedness.RIGHT_HANDED;
		}
		builder.setControllerHandedness(handedness);
		Preferences$UserPrefs pref = (Preferences$UserPrefs) builder.build();

		VrParamsProvider provider = quickSettings.vrParams;
		boolean success = provider.updateUserPrefs(pref);
		// On a failed write the flag stays as it was and no event is sent.
		if (success) {
			quickSettings.rightHanded = newValue;

			Event replyEvent = new Event("HandednessChanged");
			quickSettings.dispatcher.send(replyEvent);
		}
	}
}
