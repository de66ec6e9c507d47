/*
 * Flips the TV-audio flag shared on CastUi each time a UI event arrives, and swaps the texture of
 * the entity that fired the event to show the new state.
 */
package unnamed;

import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

public final class CastAudioToggleHandler implements EventListener {
	final CastUi castUi;

	public CastAudioToggleHandler(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onEvent(Event event) {
		EntityRoot root = this.castUi.root.findEntity(event.getEntityId());

		// The compound XOR assignment flips tvAudioEnabled and tests the new value, so false
		// becomes true here and the "on" texture is shown.
		if (this.castUi.tvAudioEnabled ^= true) {
			Log.i("CastUi", "Play audio from TV");
			root.setTexture("textures/toggleon.webp");
		} else {
			Log.i("CastUi", "Play audio from headset.");
			root.setTexture("textures/toggleoff.webp");
		}
	}
}
