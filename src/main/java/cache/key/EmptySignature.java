package cache.key;

import d1.m_2;

import java.security.MessageDigest;

/**
 * A {@link d1.m_2 m_2} implementation that adds nothing to the digest.
 */
public final class EmptySignature implements m_2
{

    /**
     * The class holds no state, so this one instance serves every caller.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void a(MessageDigest messageDigest) { }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
