/*
 * Checker that accepts only a true Boolean, so confirmation is asked only when a switch turns on.
 */
package unnamed;

final class BooleanFlagCheck implements ValueChecker {
    private BooleanFlagCheck() {

    }

    static final ValueChecker instance = new BooleanFlagCheck();

    @Override
    public boolean check(Object object) {
        int ignored = VrSettingsFragment.placeholder;
        return ((Boolean) object).booleanValue();
    }
}
