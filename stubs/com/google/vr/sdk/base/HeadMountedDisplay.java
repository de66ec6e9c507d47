// Stand-in for HeadMountedDisplay of the maker's GVR SDK (com.google.vr.sdk.base): the viewer the
// phone sits in.
package com.google.vr.sdk.base;

public class HeadMountedDisplay {
    private final GvrViewerParams gvrViewerParams;

    HeadMountedDisplay(GvrViewerParams gvrViewerParams) {
        this.gvrViewerParams = gvrViewerParams;
    }

    public GvrViewerParams getGvrViewerParams() {
        return gvrViewerParams;
    }
}
