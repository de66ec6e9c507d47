/*
 * Privileged action that reads one system property by name and returns null when it is unset.
 */
package unnamed;

import java.security.PrivilegedAction;

final class PropertyGetter implements PrivilegedAction {
  PropertyGetter(String s) {
    propertyName = s;
  }

  @Override
  public final Object run() {
    return System.getProperty(propertyName);
  }

  private String propertyName;
}
