package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splits text at every occurrence of one character, optionally dropping the empty pieces.
 */
public final class CharSplitter {
    private final char separator;
    private final boolean omitEmpty;

    private CharSplitter(char separator, boolean omitEmpty) {
        this.separator = separator;
        this.omitEmpty = omitEmpty;
    }

    public static CharSplitter on(char separator) {
        return new CharSplitter(separator, false);
    }

    public CharSplitter omitEmptyStrings() {
        return new CharSplitter(separator, true);
    }

    /** "a  b" on ' ' gives [a, , b]; with omitEmptyStrings, [a, b]. */
    public List<String> splitToList(CharSequence text) {
        List<String> pieces = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == separator) {
                if (!omitEmpty || i > start) {
                    pieces.add(text.subSequence(start, i).toString());
                }
                start = i + 1;
            }
        }
        return Collections.unmodifiableList(pieces);
    }

    public Iterable<String> split(CharSequence text) {
        return splitToList(text);
    }
}
