package app.core.common.model.analytics;

import app.core.common.logging.LoggerFactory;
import app.core.common.model.event.AnalyticsContext;

public final class AnalyticsTracker {
    /**
     * Records the event in the screen's context and writes it to the log.
     */
    public static void track(AnalyticsContext context, String event) {
        context.events.add(event);
        LoggerFactory.getLogger(AnalyticsTracker.class).info("Tracked: " + event);
    }
}
