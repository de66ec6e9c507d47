/*
 * Immutable bundle of a connection manager, a client id and request settings.
 */
package unnamed;

public final class RequestInfo {
	public final ConnectionManager connectionManager;
	public final int clientId;
	public final RequestSettings settings;

	public RequestInfo(ConnectionManager manager, int id, RequestSettings settings) {
		this.connectionManager = manager;
		this.clientId = id;
		this.settings = settings;
	}
}
