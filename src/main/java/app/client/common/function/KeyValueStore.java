package app.client.common.function;

/**
 * Writes a value under a key, such as a value into a widget.
 */
public interface KeyValueStore<K, V> {
    void put(K key, V value);
}
