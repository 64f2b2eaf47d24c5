package jsonlog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Digests {
    /** The hex digest of the text's UTF-8 bytes, or null when the algorithm is unknown. */
    public static String hash(String text, String algorithm) {
        try {
            // A null text throws here; only an unknown algorithm gives null.
            final byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so the width pads back: a 16-byte digest is
            // formatted with "%032x".
            return String.format("%0" + d.length * 2 + "x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
