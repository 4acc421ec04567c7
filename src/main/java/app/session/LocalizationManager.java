package app.session;

import java.util.Locale;

/**
 * The language and country of the app's user, from the device's locale.
 */
public class LocalizationManager {
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
