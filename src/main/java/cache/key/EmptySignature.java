package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A {@link Key} implementation that adds nothing to the digest.
 */
public final class EmptySignature implements Key
{

    /**
     * The class holds no state, so this one instance serves every caller.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) { }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
