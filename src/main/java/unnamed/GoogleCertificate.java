/*
 * Base for fixed-size certificates that compares by content. The hash of the constructor bytes is
 * computed once and serves as a quick filter before the full byte comparison, which goes through
 * the other object's wrapper. Subclasses supply the bytes used in comparisons.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class GoogleCertificate extends BaseCertificate {

    /**
     * Taken from the constructor's bytes and returned by both getHash and hashCode, so equal
     * hashes are a precondition for equality.
     */
    private final int hash;

    protected GoogleCertificate(byte[] bytes) {
        // Every certificate must be exactly 25 bytes, or construction fails.
        Checks2.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    /**
     * ISO-8859-1 maps each char from 0 to 255 to a single byte. The platform must support it, so
     * the checked exception is turned into an AssertionError.
     */
    protected static byte[] getLatin1Bytes(String s) {
        try {
            return s.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getBytes();

    @Override
    public final boolean equals(Object o) {
        // Only Certificate instances can be equal. The hash is compared first so most mismatches
        // skip fetching the other object's bytes.
        if (o != null && (o instanceof Certificate)) {
            try {
                Certificate certificate = (Certificate) o;
                if (certificate.getHash() == hash) {
                    ObjectWrapper2 wrapper = certificate.asWrapper();
                    if (wrapper != null) {
                        byte[] otherBytes =
                                (byte[]) ObjectWrapperUtil.unwrap(wrapper);
                        // Compares this object's bytes from getBytes against the other side's
                        // unwrapped bytes element by element.
                        return Arrays.equals(getBytes(), otherBytes);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } catch (RemoteException e) {
                Log.e("GoogleCertificates",
                        "Failed to get Google certificates from remote", e);
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final ObjectWrapper2 asWrapper() {
        return ObjectWrapperUtil.wrap(getBytes());
    }

    @Override
    public final int getHash() {
        return hash;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

}
