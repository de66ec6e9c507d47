package unnamed;

/**
 * Stops listening and enables the safety passthrough once the listener registry reports the event.
 */
final class SafetyEventCallback implements PoseListener {

    private final PassthroughWidget widget;

    public SafetyEventCallback(PassthroughWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onPoseChanged() {
        PassthroughWidget passthroughsafetywidget = this.widget;
        // Unregisters first so that each registration enables passthrough only once.
        passthroughsafetywidget.listenerRegistry.removeListener(passthroughsafetywidget.stateCallback);
        passthroughsafetywidget.sendPassthroughEvent(true);
    }
}
