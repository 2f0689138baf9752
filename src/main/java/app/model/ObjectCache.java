package app.model;

import data.CachedValue;

import cache.BoundedCache;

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
    public final BoundedCache<String, CachedValue> cacheStorage = new BoundedCache<>(20);

    /**
     * Возвращает значение из кэша по ключу; для null-ключа возвращает null.
     */
    public final CachedValue get(String key) {
        // A null key returns null without touching the storage. It never reaches BoundedCache.
        return key == null ? null : this.cacheStorage.get(key);
    }

}
