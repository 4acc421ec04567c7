package app.core.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the most recently added keys, at most capacity of them.
 */
public class BoundedCache<T> extends LinkedHashMap<T, Boolean> {
    public final int capacity;

    public BoundedCache(int capacity) {
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<T, Boolean> eldest) {
        return size() > capacity;
    }
}
