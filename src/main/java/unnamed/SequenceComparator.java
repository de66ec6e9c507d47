/*
 * Orders response and notification bundles by request sequence number and breaks ties by
 * notification sequence; a missing key reads as 0.
 */
package unnamed;

import android.os.Bundle;

import java.util.Comparator;

public final class SequenceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Bundle bundle0 = (Bundle)first;
        Bundle bundle1 = (Bundle)second;

        int sequence0 = bundle0.getInt("sequence_number");
        int sequence1 = bundle1.getInt("sequence_number");
        // Example: (5, 2) sorts before (5, 3), and (4, 9) before (5, 0).
        if(sequence0 == sequence1)
            return Integer.compare(bundle0.getInt("notification_sequence_number"), bundle1.getInt("notification_sequence_number"));

        return Integer.compare(sequence0, sequence1);
    }
}
