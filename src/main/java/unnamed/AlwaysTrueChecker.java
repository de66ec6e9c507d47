/*
 * Value checker that accepts every value, so each change to its preference asks for confirmation.
 */
package unnamed;

final class AlwaysTrueChecker implements ValueChecker {
    private AlwaysTrueChecker() {

    }

    static final ValueChecker instance = new AlwaysTrueChecker();

    @Override
    public boolean check(Object object) {
        int ignored = VrSettingsFragment.placeholder;
        return true;
    }
}
