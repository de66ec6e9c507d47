/*
 * Holds a capture target and its package name with a BinderDeathLink on the target's binder;
 * CaptureTargetState reads the link's dead flag and calls unlink when it lets go of the record.
 */
package unnamed;

/** Hold capture target information. */
public final class CaptureTargetRecord {
  public CaptureTargetRecord(
      CaptureTarget target, String name, final Runnable onDeath) {
    this.target = target;
    this.name = name;
    this.deathLink = new BinderDeathLink(target.asBinder(), onDeath);
  }

  public final void unlink() {
    deathLink.unlinkDeathRecipient();
  }

  public final CaptureTarget target;
  public final String name;  // package name
  final BinderDeathLink deathLink;
}
