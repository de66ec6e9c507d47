/*
 * Exposes the shared SecureRandomSource instance through a java.util.Random-typed field.
 */
package unnamed;

import java.util.Random;

public final class RandomSource {
    public final Random random = SecureRandomSource.INSTANCE;
}
