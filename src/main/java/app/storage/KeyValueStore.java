package app.storage;

/**
 * Strings kept by key across runs of the app.
 */
public interface KeyValueStore {
    String getString(String key);

    void putString(String key, String value);

    void remove(String key);
}
