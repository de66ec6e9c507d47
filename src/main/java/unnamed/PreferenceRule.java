package unnamed;

import android.preference.Preference;

/**
 * A preference whose changes wait for confirmation: the checker picks the values that ask first,
 * the dialog shows the texts, and the applier stores the value once the user agrees.
 */
class PreferenceRule {
    final Preference preference;
    final ValueChecker checker;
    final String onTitle;
    final String onMessage;
    final ValueApplier applier;

    PreferenceRule(Preference preference, ValueChecker checker, String onTitle, String onMessage, ValueApplier applier) {
        this.preference = preference;
        this.checker = checker;
        this.onTitle = onTitle;
        this.onMessage = onMessage;
        this.applier = applier;
    }

    /** The same texts whatever the value. */
    String titleFor(Object value) {
        return onTitle;
    }

    String summaryFor(Object value) {
        return onMessage;
    }
}
