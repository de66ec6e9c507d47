/*
 * Dialog click handler that hands the held new value to its rule's applier. It ignores the button
 * index, so it only fits the OK button.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final PreferenceRule handler;
    private final Object newValue;

    public ConfirmClickListener(PreferenceRule handler, Object newValue) {
        this.handler = handler;
        this.newValue = newValue;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int button) {
        int ignored = VrSettingsFragment.placeholder;
        this.handler.applier.apply(this.newValue);
    }
}
