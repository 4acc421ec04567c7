package app.support;

import app.core.protocol.model.LocationData;

/**
 * Where and in which language cards are handled for the session.
 */
public class CardDispatcher {
    public final String language;
    public final String country;
    public LocationData location;

    public CardDispatcher(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
