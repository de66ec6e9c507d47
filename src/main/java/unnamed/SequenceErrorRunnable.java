/*
 * Creates an error response for a request whose reply has not arrived and feeds it through the
 * normal dispatch.
 */
package unnamed;

import android.os.Bundle;

import com.google.vr.internal.lullaby.keyboard.InputClient;

public final class SequenceErrorRunnable implements Runnable {
    final InputClient client;
    final int sequence;

    public SequenceErrorRunnable(InputClient client, int sequence) {
        super();
        this.client = client;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        // With lastSequence 4 and sequence 5, an entry with error -3 and no type key is queued;
        // once lastSequence reaches 5, nothing happens.
        if(this.client.lastSequence < this.sequence) {
            Bundle data = new Bundle();
            data.putInt("sequence_number", this.sequence);
            data.putInt("error", -3);
            this.client.pendingResponses.add(data);
            this.client.dispatchPendingResponses();
        }
    }
}
