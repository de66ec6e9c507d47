/*
 * Privileged action that opens a named resource through the given class's getResourceAsStream, and
 * returns the stream or null if the resource is absent.
 */
package unnamed;

import java.security.PrivilegedAction;

final class ResourceStreamAction implements PrivilegedAction {
  ResourceStreamAction(Class clazz, String resourceName) {
    classLoaderAnchor = clazz;
    inputResourceName = resourceName;
  }

  @Override
  public final Object run() {
    return classLoaderAnchor.getResourceAsStream(inputResourceName);
  }

  private Class classLoaderAnchor;
  private String inputResourceName;
}
