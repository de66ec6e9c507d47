// Stand-in for the Play services client library's Api: names a service a client connects to.
package unnamed;

public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
