/*
 * Implements the key-value store on Android SharedPreferences. Each write uses apply, which
 * updates memory at once and saves to disk in the background without blocking.
 */
package app.storage;

import android.content.SharedPreferences;

public class PreferencesStore implements KeyValueStore {
    public final SharedPreferences preferences;

    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getString(String key) {
        // Gives null when the key has no stored value.
        return preferences.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public String getFlag(String key) {
        return getString(key);
    }

    public void setFlag(String key, boolean value) {
        // Stores "true" or "false" as text. getFlag gives that text back, or null when the flag
        // was never set.
        putString(key, String.valueOf(value));
    }
}
