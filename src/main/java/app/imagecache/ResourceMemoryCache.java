/*
 * Keeps Glide resources in an LRU cache whose capacity is counted in each resource's getSize
 * units. Resources that the LRU evicts are passed to the registered listener. trimMemory maps the
 * platform's trim levels onto clearing or halving the cache.
 */
package app.imagecache;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

public class ResourceMemoryCache extends LruCache<Key, Resource> implements ResourceCache {

    /**
     * Stays null until set; evictions are then reported to no one.
     */
    private ResourceRemovedListener resourceRemovedListener;

    public ResourceMemoryCache(int size) {
        super(size);
    }

    @Override
    public Resource removeResource(Key key) {
        return super.remove(key);
    }

    @Override
    public Resource putResource(Key key, Resource remove) {
        return super.put(key, remove);
    }

    @Override
    public void setResourceRemovedListener(ResourceRemovedListener cb) {
        resourceRemovedListener = cb;
    }

    @Override
    protected int getSize(Resource value) {
        // Delegates to a protected hook so subclasses can measure entries differently.
        return getResourceSize(value);
    }

    @Override
    protected void onItemEvicted(Key key, Resource oldValue) {
        notifyResourceRemoved(key, oldValue);
    }

    protected int getResourceSize(Resource v) {
        return v.getSize();
    }

    protected void notifyResourceRemoved(Key key, Resource oldValue) {
        if (null != resourceRemovedListener) {
            resourceRemovedListener.onResourceRemoved(oldValue);
        }
    }

    @Override
    public void trimMemory(int level) {
        // Levels at TRIM_MEMORY_MODERATE or above empty the cache. Levels from
        // TRIM_MEMORY_BACKGROUND up to moderate halve it. Lower levels such as
        // TRIM_MEMORY_UI_HIDDEN leave it untouched.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            // Entirely clear the cache.
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // For example, a max size of 100 trims the cache until the summed entry sizes are at
            // most 50.
            trimToSize(getMaxSize() / 2);
        }
    }
}
