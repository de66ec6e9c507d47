/*
 * Immutable pair of a result code and viewer parameters; fromCode builds one carrying only a code,
 * with null parameters.
 */
package unnamed;

import com.google.vr.sdk.base.GvrViewerParams;

public final class ScanResult2 {
	public final int resultCode;
	public final GvrViewerParams viewerParams;

	public ScanResult2(int i, GvrViewerParams gvrViewerParams) {
		resultCode = i;
		viewerParams = gvrViewerParams;
	}

	public static ScanResult2 fromCode(int i) {
		return new ScanResult2(i, null);
	}
}
