// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched: the 6DoF failure
// type enum whose number SixDofEvent.failureType_ holds. The numbers are this project's own.
package unnamed;

public final class SixDofFailureType {
    private SixDofFailureType() {
    }

    /**
     * The native tracker's failure codes 0 to 5 (6 is a recovery, 7 no change) are the type
     * numbers; the answer is the number plus one, and 0 for a code that names no type.
     */
    public static int fromNativeCode(int nativeCode) {
        return nativeCode >= 0 && nativeCode <= 5 ? nativeCode + 1 : 0;
    }
}
