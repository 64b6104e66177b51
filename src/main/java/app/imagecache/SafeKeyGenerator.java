/*
 * Turns Glide keys into hex SHA-256 strings and memoizes recent results in an LRU map.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class SafeKeyGenerator {
    /**
     * With LruCache's default size of one per entry, this keeps the 1000 most recently used keys.
     */
    private final LruCache<Key, String> keyCache = new LruCache<>(1000);

    public String getSafeKey(Key key) {
        String safeKey;
        // Locks only around cache access, so hashing runs outside the lock. Two threads may hash
        // the same key at once, which is harmless because the result is deterministic.
        synchronized (keyCache) {
            safeKey = keyCache.get(key);
        }
        if (null == safeKey) {
            try {
                final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                // The 32-byte digest becomes a 64-character hex string.
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
            } catch (NoSuchAlgorithmException nse) {
                nse.printStackTrace();
            }
            synchronized (keyCache) {
                keyCache.put(key, safeKey);
            }
        }
        return safeKey;
    }
}
