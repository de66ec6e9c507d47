package unnamed;

/** The cast panel's listener: each click goes to the panel's controller. */
public final class CastViewHolder implements CastListener {
  public final CastPresenterState state;

  public CastViewHolder(CastPresenterState state) {
    this.state = state;
  }
}
