/*
 * Declares an in-memory cache of Glide resources keyed by Key. It has a listener for removed
 * resources and hooks to clear the cache or trim it by a memory level.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Caches resources by their identifier.
 */
public interface ResourceCache {

    public interface ResourceRemovedListener {
        public void onResourceRemoved(Resource resource);
    }

    public Resource removeResource(Key key);

    public Resource putResource(Key key, Resource remove);

    public void setResourceRemovedListener(ResourceRemovedListener cb);

    public void clearMemory();

    public void trimMemory(int level);
}
