/*
 * Session info filler that leaves every capture event unchanged.
 */
package unnamed;

final class NoOpListener implements SessionInfoFiller {

	public NoOpListener() {}

	@Override
	public final void fillSessionInfo(CaptureEventBuilder eventBuilder) {}
}
