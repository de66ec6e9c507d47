package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.AccessControlException;
import java.security.AccessController;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * Reads configuration options from system properties and the ICUConfig.properties resource.
 */
public final class IcuConfig {
  private static final Properties properties = new Properties();
  static {
    // If the file is absent or unreadable, properties stays empty and lookups fall back to system
    // properties or the default.
    try {
      InputStream in = null;
      // Under a security manager the resource is opened inside doPrivileged, so this class's
      // permissions decide access.
      if (System.getSecurityManager() != null) {
        in = (InputStream) AccessController.doPrivileged(new ResourceStreamAction(
                IcuConfig.class, "/com/ibm/icu/ICUConfig.properties"));
      } else {
        in = IcuConfig.class.getResourceAsStream("/com/ibm/icu/ICUConfig.properties");
      }
      if (in != null) {
        try {
          properties.load(in);
        } finally {
          in.close();
        }
      }
    } catch (MissingResourceException mre) {
      // Ignore
    } catch (IOException ioe) {
      // Ignore
    }
  }

  /**
   * Gets the property associated with the key. This first checks the System
   * properties, then the ICU property file.
   * 
   * @param key the property name
   * @param def the default value to return if the key is not found
   * @return the value if it exists, or def otherwise
   */
  public static String getProperty(String key, String def) {
    String val = null;
    if (System.getSecurityManager() != null) {
      try {
        // A denied property read is treated as unset, so the lookup falls back to the file.
        val = (String) AccessController.doPrivileged(new PropertyGetter(key));
      } catch (AccessControlException e) {
        // Fall back to the property file.
      }
    } else {
      val = System.getProperty(key);
    }
    // A system property overrides the file, and the file overrides def.
    return val == null ? properties.getProperty(key, def) : val;
  }
}
