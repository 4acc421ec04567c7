package app.core.common.model.analytics;

import app.core.common.function.Callback;
import app.core.common.logging.LoggerFactory;
import app.core.common.model.event.AnalyticsContext;
import app.core.common.tracking.event.AnalyticsEvent;

public final class AnalyticsTracker {
    /**
     * Records the event in the screen's context, with the properties that the context's reporters
     * and the given ones put, and writes it to the log.
     */
    @SuppressWarnings("unchecked")
    public static void track(AnalyticsContext context, String event, Callback... reporters) {
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(event);
        for (Callback reporter : context.reporters) {
            reporter.accept(builder);
        }
        for (Callback reporter : reporters) {
            reporter.accept(builder);
        }
        context.events.add(builder.event);
        LoggerFactory.getLogger(AnalyticsTracker.class).info("Tracked: " + event + " " + builder.event.properties);
    }
}
