// Stand-in for the support library's media router callback (not fetchable): while one is
// registered, the router discovers routes.
package unnamed;

public abstract class CastCallback {}
