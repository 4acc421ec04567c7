package com.app.core.feature.flow;

import app.data.DataSource;
import app.storage.PreferencesStore;

/**
 * The driver's profiles as the login flow's profile step holds them, where they are read from, and
 * how to read them again.
 */
public class ProfileState<T> {
    public final DataSource repository;
    public final T profiles;
    public final PreferencesStore preferences;
    public final Runnable retry;

    public ProfileState(DataSource repository, T profiles, PreferencesStore preferences, Runnable retry) {
        this.repository = repository;
        this.profiles = profiles;
        this.preferences = preferences;
        this.retry = retry;
    }

    /**
     * The token of the profile chosen last, kept in the settings.
     */
    public String profileToken() {
        return preferences.getString("profileToken");
    }
}
