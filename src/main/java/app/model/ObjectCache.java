package app.model;

import data.CachedValue;

import androidx.collection.LruCache;

/**
 * Объект, работающий с {@link #cacheStorage}.
 */
public final class ObjectCache {

    /**
     * One shared cache instance for the whole process.
     */
    public static final ObjectCache INSTANCE = new ObjectCache();

    /**
     * Сам объект кэширования.
     */
    public final LruCache<String, CachedValue> cacheStorage = new LruCache<>(20);

    /**
     * Возвращает значение из кэша по ключу; для null-ключа возвращает null.
     */
    public final CachedValue get(String key) {
        // A null key returns null without touching the storage. It never reaches LruCache.
        return key == null ? null : this.cacheStorage.get(key);
    }

}
