/*
 * Declares a file cache addressed by Glide keys. A Factory builds instances, and put hands writing
 * of the file to a DiskCacheWriter callback.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * Disk cache interface.
 */
public interface DiskCache {

    public interface Factory {

        public DiskCache build();
    }

    public interface DiskCacheWriter {

        public boolean write(File file);
    }

    public void put(Key key, DiskCacheWriter writer);

    public File get(Key key);

    public void delete(Key key);
}
