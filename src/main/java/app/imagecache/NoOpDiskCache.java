/*
 * Implements DiskCache as a cache that stores nothing: put never calls the writer, get returns
 * null, and delete does nothing.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;

import java.io.File;

public class NoOpDiskCache implements DiskCache {

    @Override
    public void put(Key key, DiskCacheWriter writer) {
    }

    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void delete(Key key) {
    }
}
