/*
 * Replays the current input connection state to the IME service as three update bundles. The first
 * carries the input type, the second the text with its selection and composing ranges, and the
 * third the visibility. They go out in that order under the state's session key and session id.
 */
package unnamed;

import android.os.Bundle;

import com.google.vr.internal.lullaby.keyboard.ime.ImeService;

import java.util.ArrayList;
import java.util.List;

public final class ImeStateReporter implements Runnable {
    final ImeService imeService;

    public ImeStateReporter(ImeService service) {
        imeService = service;
    }

    @Override
    public void run() {
        // Get the state.
        InputConnectionState state = imeService.state;
        String str = state.sessionKey;
        int sessionId = state.sessionId;
        // Make updates
        List<Bundle> updates = new ArrayList<>();
        int inputType = state.inputType;
        Bundle bundle = new Bundle();
        // Type 5 carries only the input type.
        bundle.putInt("type", 5);
        bundle.putInt("input_type", inputType);
        updates.add(bundle);

        String text = state.text;
        int selectionStart = state.selectionStart;
        int selectionEnd = state.selectionEnd;
        int composingStart = state.composingStart;
        int composingEnd = state.composingEnd;
        Bundle bundle1 = new Bundle();
        // Type 6 carries the text with its selection and composing ranges. The text may be null.
        bundle1.putInt("type", 6);
        bundle1.putString("text", text);
        bundle1.putInt("selection_start", selectionStart);
        bundle1.putInt("selection_end", selectionEnd);
        bundle1.putInt("composing_start", composingStart);
        bundle1.putInt("composing_end", composingEnd);
        updates.add(bundle1);

        boolean isVisible = state.visible;
        Bundle bundle2;
        // Visibility is sent as its own message type, 1 when visible and 2 when hidden, with no
        // other data.
        if (!isVisible) {
            bundle2 = new Bundle();
            bundle2.putInt("type", 2);
        } else {
            bundle2 = new Bundle();
            bundle2.putInt("type", 1);
        }
        updates.add(bundle2);
        // Send updates.
        int count = updates.size();

        for (int i = 0; i < count; ++i) {
            Bundle update = updates.get(i);
            // Each bundle goes through the same request path, so the service handles them as
            // separate updates.
            imeService.handleRequest(str, sessionId, update);
        }
    }
}
