// Stand-in for BufferViewportList of the maker's GVR NDK (com.google.vr.ndk.base): the viewports
// that GvrApi fills in.
package com.google.vr.ndk.base;

import java.util.ArrayList;
import java.util.List;

public class BufferViewportList {
    final List<BufferViewport> viewports = new ArrayList<>();

    public int size() {
        return viewports.size();
    }

    /** Copies viewport {@code index} into {@code out}. */
    public void get(int index, BufferViewport out) {
        out.set(viewports.get(index));
    }

    /** Frees the list; this stand-in holds nothing outside Java. */
    public void shutdown() {
        viewports.clear();
    }
}
