/*
 * Turns cast service callbacks into posted status codes, each handled later on the main thread:
 * connected is 3 and connecting is 2, both with text, and disconnected is 1 with null text.
 */
package unnamed;

final class CastStatusForwarder extends CastSessionListener {
  final CastSessionClient session;

  public CastStatusForwarder(CastSessionClient castSessionClient) {
    this.session = castSessionClient;
  }

  @Override
  public final void onConnected(String str) {
    this.session.postStatus(3, str);
  }

  @Override
  public final void onConnecting(String str) {
    this.session.postStatus(2, str);
  }

  @Override
  public final void onDisconnected() {
    this.session.postStatus(1, null);
  }
}
