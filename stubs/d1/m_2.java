package d1;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the image loader's cache key type under its short name: a key writes itself into a
 * MessageDigest; a_4 is the charset keys encode text with.
 */
public interface m_2 {

    Charset a_4 = StandardCharsets.UTF_8;

    void a(MessageDigest messageDigest);
}
