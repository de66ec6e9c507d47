/*
 * Answers c with cq.a(owner.k.c, str); the class loader argument is ignored.
 */
package unnamed;

final class ClassLoaderAdapter extends dc {
  final dn owner;

  public ClassLoaderAdapter(dn manager) {
    this.owner = manager;
  }

  @Override
  public final cq c(ClassLoader classLoader, String str) {
    return cq.a(this.owner.k.c, str);
  }
}
