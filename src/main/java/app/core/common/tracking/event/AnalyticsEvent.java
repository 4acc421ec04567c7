package app.core.common.tracking.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event: its name and its properties, which the reporters put through its builder.
 */
public class AnalyticsEvent {
    public String name;
    public final Map<String, String> properties = new LinkedHashMap<>();

    public static class Builder {
        public final AnalyticsEvent event = new AnalyticsEvent();

        public Builder(String name) {
            event.name = name;
        }

        public Builder put(String key, String value) {
            event.properties.put(key, value);
            return this;
        }
    }
}
