/*
 * Checker that accepts only a true Boolean; a non-Boolean value throws ClassCastException, and
 * null throws NullPointerException.
 */
package unnamed;

final class BooleanValueCheck implements ValueChecker {
    private BooleanValueCheck() {

    }

    static final ValueChecker instance = new BooleanValueCheck();

    @Override
    public boolean check(Object object) {
        int ignored = VrSettingsFragment.placeholder;
        return ((Boolean) object).booleanValue();
    }
}
