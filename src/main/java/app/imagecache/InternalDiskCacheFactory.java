/*
 * Builds a Glide DiskLruCacheFactory whose directory is resolved lazily by a CacheDirectoryGetter.
 * It uses the app's cache directory, or a named subdirectory inside it.
 */
package app.imagecache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * Creates an {@link DiskCache} that uses an internal directory in the
 * {@link Context#getCacheDir} as its disk cache.
 */
public final class InternalDiskCacheFactory extends DiskLruCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        // Uses a 262144000-byte limit, which is 250 × 1024 × 1024, under the subdirectory
        // "image_manager_disk_cache".
        this(context, "image_manager_disk_cache", 262144000);
    }

    public InternalDiskCacheFactory(final Context context, final String cacheName, int diskCacheSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                File cacheDirectory = context.getCacheDir();
                // With no cache directory available, null is handed back to the Glide factory.
                if (cacheDirectory == null) {
                    return null;
                }
                // A null cacheName places the cache directly in the cache directory.
                if (cacheName != null) {
                    return new File(cacheDirectory, cacheName);
                }
                return cacheDirectory;
            }
        }, diskCacheSize);
    }

}
