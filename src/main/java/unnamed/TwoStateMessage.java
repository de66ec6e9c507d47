/*
 * Preference rule that also carries a title and message for the off state, so the confirmation
 * text follows the Boolean being set.
 */
package unnamed;

import android.preference.Preference;

final class TwoStateMessage extends PreferenceRule {
    final String offTitle;
    final String offMessage;

    public TwoStateMessage(Preference preference, ValueChecker checker, String onTitle, String onMessage, String offTitle, String offMessage, ValueApplier applier) {
        super(preference, checker, onTitle, onMessage, applier);
        this.offTitle = offTitle;
        this.offMessage = offMessage;
    }

    @Override
    public String titleFor(Object object) {
        // Both methods cast to Boolean: true picks the on text held by the base rule, and false
        // picks the off text. A non-Boolean value throws.
        boolean value = ((Boolean) object).booleanValue();
        if (value) {
            return this.onTitle;
        } else {
            return offTitle;
        }
    }

    @Override
    public String summaryFor(Object object) {
        boolean value = ((Boolean) object).booleanValue();
        if (value) {
            return this.onMessage;
        } else {
            return offMessage;
        }
    }
}
