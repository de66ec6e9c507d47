/*
 * Runnable that, each time it runs, sets the UI layer's alignment marker visibility to what
 * UiLayer.computeVisibility returns for false.
 */
package unnamed;

import com.google.vr.cardboard.UiLayer;

public final class AlignmentMarkerHider implements Runnable {
    final UiLayer layer;

    public AlignmentMarkerHider(UiLayer layer2) {
        this.layer = layer2;
    }

    @Override
    public final void run() {
        this.layer.alignmentMarker.setVisibility(UiLayer.computeVisibility(false));
    }
}
