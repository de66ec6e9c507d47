package unnamed;

/**
 * Clears the owner's current reference when that state is released.
 */
final class ReferenceClearer extends SnackbarStateCallback {
    private PacketRouter owner;

    ReferenceClearer(PacketRouter router) {
        super();
        this.owner = router;
    }

    @Override
    public final void onRelease(SnackbarState route) {
        // Clears only if the released route is still the current one, so a newer route is kept.
        if (this.owner.fallbackRoute == route) {
            this.owner.fallbackRoute = null;
        }
    }
}
